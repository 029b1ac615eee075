/*
 * Stand-in for the team chat robot that crash reports went to (an outside service that can't be
 * had): the text message is built as the robot takes it ({"msgtype":"text", "text", "at"}) and
 * written to the log.
 */
package unnamed

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

object MessageSender {

    @JvmStatic
    fun send(text: String?, atMobiles: Array<String>, atAll: Boolean) {
        val message = JSONObject()
            .put("msgtype", "text")
            .put("text", JSONObject().put("content", text ?: ""))
            .put("at", JSONObject().put("atMobiles", JSONArray(atMobiles.toList())).put("isAtAll", atAll))
        Log.w("MessageSender", message.toString())
    }
}
