/*
 * ARouter provider contract: fetchData reports a String through onSuccess or calls onError.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface DataProvider : IProvider {
    fun fetchData(context: Context, onSuccess: Function1<String, Unit>, onError: Function0<Unit>)
}
