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

}
