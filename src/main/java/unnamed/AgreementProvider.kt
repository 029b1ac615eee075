/*
 * Declares an ARouter service that requests agreement with a Boolean callback and shows a privacy
 * dialog.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface AgreementProvider : IProvider {
    fun requestAgreement(callback: Function1<Boolean, Unit>)
    fun showPrivacyDialog(context: Context, callback: Function0<Unit>)
}
