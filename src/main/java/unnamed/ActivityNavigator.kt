/*
 * Declares an ARouter-discoverable service for opening the main screen, login and splash.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface ActivityNavigator : IProvider {
    fun startMainActivity(activity: Activity)
    fun navigateToLogin(mod: String, isFinish: Boolean)
    fun showSplash(activity: Activity)
}
