package unnamed

import android.content.Context
import com.quavafen.stepaward.base.utils.PageLauncher

/** Opens a module's link: a web address in the web page, anything else as an app route. */
object LinkNavigator {

    @JvmStatic
    fun navigate(link: String?, context: Context) {
        PageLauncher.launch(context, link, true)
    }
}
