package unnamed

import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore

object AppConfig {
    private val tokenKey=StringDecoder.decode("")
    private val userIdKey=StringDecoder.decode("")
    @JvmStatic
    fun getToken(): String?{
        return PrefsStore.getString(tokenKey,"")
    }

    /** [getToken] as a property and as a call, the forms the widgets use. */
    @get:JvmName("tokenValue")
    val token: String?
        get() = getToken()

    fun token(): String? = getToken()

    /** Display mode of the wallpaper list; "" is the plain one. */
    @JvmStatic
    var mode: String = ""
}
