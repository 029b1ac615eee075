/*
 * Runs an Alipay authorization in two server round trips around the Alipay SDK. It fetches auth
 * info, passes it to AuthTask.authV2, then sends the returned auth code back. Results reach the
 * caller only through the callback as an AuthStatus: -1 when no app handles the Alipay intent, -2
 * for a failed request, empty info or an unaccepted SDK result, and 0 once the final request
 * succeeds. AlipayAuthCallback takes the first response and hands the blocking SDK call to
 * BackgroundExecutor, while AuthInfoCallback takes the second. Both dismiss the shared loading
 * dialog on their success paths.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.auth.AuthStatus
import com.obraren.tool.auth.bean.AuthResult
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.BackgroundExecutor
import com.quavafen.wallpaper.utils.LoadingDialogHelper as LoadingDialog

object AlipayAuthManager{
    private val TAG = StringDecoder.decode("")

    /**
     * Checks installation first and returns early with a toast and status -1. Otherwise the
     * AuthTask is built against the current top activity before the request is sent, so the
     * response handler can reuse it.
     */
    fun authenticate(s: String, callback: Function1<AuthStatus, Void>) {

        if (!isAlipayInstalled(Utils.getApp())){
            ToastUtils.showShort(StringDecoder.decode(""))
            callback.invoke(AuthStatus(-1))
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        val authTask = AuthTask(ActivityUtils.getTopActivity())
        NetworkClient.newRequest(RequestFactory.buildUrl(StringDecoder.decode("")))
            .send(AlipayAuthCallback(callback, authTask))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Sends the auth code as a request parameter. It is called only from processAuthResult, so it
     * starts on the executor thread that finished authV2.
     */
    private fun performAuth(info: String, callback: Function1<AuthStatus, Void>) {
        NetworkClient.newRequest(RequestFactory.buildUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), info)
            .send(AuthInfoCallback(callback))
        for (i in 0 until 10) {
        }
    }

    /**
     * True when some activity resolves the decoded action and URI. On Android 11 and later the
     * result also depends on the package visibility the app declares.
     */
    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse(StringDecoder.decode(""))
        val intent = Intent(StringDecoder.decode(""), uri)
        val installed = intent.resolveActivity(context.packageManager) != null
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return installed
    }

    class AlipayAuthCallback internal constructor(
        private val callback: Function1<AuthStatus, Void>,
        private val task: AuthTask
    ) : IResponse<Any> {
        override fun onSuccess(info: Any?) {
            // A body that is not a JSONObject throws ClassCastException here. A null body leaves
            // the callback uncalled and the dialog not dismissed.
            handleAuthInfo(info as JSONObject?)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        /**
         * Any failure of the first request maps to -2.
         */
        override fun onFailure(code: String?, msg: String?) {
            callback.invoke(AuthStatus(-2))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        fun handleAuthInfo(it: JSONObject?) {
            it?.let {
                val info: String? = it.getString(StringDecoder.decode(""))
                LoadingDialog.dismiss()
                StringDecoder.decode("") + info
                // A missing or empty field ends the flow with -2 without calling the SDK.
                if (info == null || info.length == 0) {
                    callback.invoke(AuthStatus(-2))
                } else {
                    // authV2 blocks until the Alipay screen returns, so it must not run on the
                    // main thread.
                    BackgroundExecutor.execute { processAuthResult(task, info, callback) }
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            } ?: run {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        }

        companion object {
            /**
             * Passes true as the SDK's show-loading flag, then wraps the raw result map in
             * AuthResult.
             */
            private fun processAuthResult(
                task: AuthTask,
                s: String,
                callback: Function1<AuthStatus, Void>
            ) {
                val result: Map<String, String>? = task.authV2(s, true)

                val authResult = AuthResult(result, true)
                val resultStatus = authResult.resultStatus
                // Proceeds only when both status and result code match their expected values; any
                // other pair yields -2.
                if (TextUtils.equals(resultStatus, StringDecoder.decode(""))
                    && TextUtils.equals(authResult.resultCode, StringDecoder.decode(""))
                ) {
                    performAuth(authResult.authCode, callback)
                } else {
                    callback.invoke(AuthStatus(-2))
                }
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }
        }
    }

    class AuthInfoCallback internal constructor(private val callback: Function1<AuthStatus, Void>) :
        IResponse<Any> {
        override fun onSuccess(info: Any?) {
            LoadingDialog.dismiss()
            StringDecoder.decode("")
            // Handle successful response
            callback.invoke(AuthStatus(0))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            LoadingDialog.dismiss()
            StringDecoder.decode("")
            // Handle error
            callback.invoke(AuthStatus(-2))
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

    }
}
