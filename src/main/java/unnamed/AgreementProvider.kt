package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface AgreementProvider : IProvider {
    fun requestAgreement(callback: LambdaCallback<in Boolean, Unit>)
    fun showPrivacyDialog(context: Context, callback: ResultCallback<Unit>)
}
