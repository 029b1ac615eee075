package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface DataProvider : IProvider {
    fun fetchData(context: Context, onSuccess: StringAction<in String, Unit>, onError: NoArgAction<Unit>)
}
