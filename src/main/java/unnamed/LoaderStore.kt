package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The widget module as an ARouter service (/widget/IModuleWidgetService): guide, search page and the app's home-screen widgets. */
interface LoaderStore : IProvider {
    fun openWidgetGuide(context: Context, autoShow: Boolean)
    fun goContentDetailPage(context: Context, title: String?, type: Int, subType: String)
    fun addWidget(context: Context, hasExplained: Boolean, onSuccess: () -> Unit)
    fun addWidgetDirect(context: Context, hasExplained: Boolean, onSuccess: () -> Unit)
    fun sendWidgetBroadcast(context: Context, title: String, isFirst: Boolean)
    fun refreshWidgets(context: Context)
    fun isWidgetAdded(context: Context): Boolean
    fun setWidgetFlag(widgetAdded: Boolean)
    fun getCashWidgetName(): String
    fun toggleStepWidget(context: Context)
    fun isWidgetEnabled(context: Context): Boolean
}
