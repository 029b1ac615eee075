/*
 * Signs a user in through WeChat authorization via Umeng and exchanges the result for a server
 * session token. fetchData asks Umeng for WeChat platform info. ShareAuthListener then posts
 * selected fields from the returned map, plus a parsed level, to a login endpoint. LoginCallback
 * saves the server token with the captured platform values through LoginStorage and hands that
 * token to onSuccess. A cancel, an error, a network failure and an empty server token all end in
 * onCancel.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.IUserService
import com.obraren.tool.utils.PrefsStore

@Route(path = "/accountManager/IAccountService")
class AccountServiceImpl: DataProvider, IUserService {

    override fun fetchData(
        context: Context,
        onSuccess: Function1<String, Unit>,
        onCancel: Function0<Unit>
    ) {
        // The context only locates the UMShareAPI instance; authorization runs against whatever
        // activity is currently on top.
        UMShareAPI.get(context).getPlatformInfo(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN, ShareAuthListener(onCancel,onSuccess))
    }

    override fun init(context: Context?) {
    }

    /** The signed-in user: the WeChat union id and the server's token that the login saved. */
    override fun getUserId(): String = PrefsStore.getString(LoginStorage.KEY_UNION_ID, "")

    override fun getToken(): String = LoginStorage.getToken()

    class ShareAuthListener(
        private val cancelCallback: Function0<Unit>,
        private val successCallback: Function1<String, Unit>) : UMAuthListener {
        override fun onComplete(platform: SHARE_MEDIA, action: Int, map: MutableMap<String, String>) {
            // Either value is null if the map lacks its key; both are forwarded to LoginCallback
            // as nullable.
            val loginToken = map[StringDecoder.decode("")]
            val unionId = map[StringDecoder.decode("")]
            // Parameter keys come from StringDecoder; the last value goes through parseLevel, so
            // it is always 0, 1 or 2.
            NetworkClient.newRequest(RequestFactory.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), unionId)
                .addParam(StringDecoder.decode(""), loginToken)
                .addParam(StringDecoder.decode(""),map[StringDecoder.decode("")])
                .addParam(StringDecoder.decode(""),map[StringDecoder.decode("")])
                .addParam(StringDecoder.decode(""),parseLevel(map[StringDecoder.decode("")]))
                .enqueue(LoginCallback(cancelCallback, loginToken,unionId,successCallback))
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            cancelCallback.invoke()
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }

        // Errors are reported exactly like a cancel, so callers cannot tell the two apart.
        override fun onError(platform: SHARE_MEDIA, action: Int, throwable: Throwable) {
            cancelCallback.invoke()
        }


        // Finishes the login once the server replies, carrying the platform login token and union
        // id across the asynchronous request.
        class LoginCallback(
            private val cancelCallback: Function0<Unit>,
            private val loginToken: String?,
            private val unionId: String?,
            private val successCallback: Function1<String, Unit>
        ) : IResponse<LoginResultBean> {
            override fun onFailure(code: String, msg: String) {
                cancelCallback.invoke()
            }

            override fun onSuccess(response: LoginResultBean?) {
                // A null response and a null token both collapse to an empty string, so one
                // emptiness check rejects either.
                val data = response?.token ?: ""
                if (TextUtils.isEmpty(data)) {
                    cancelCallback.invoke()
                } else {
                    LoginStorage.saveLoginInfo(data,loginToken,unionId)
                    successCallback.invoke(data)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        private fun parseLevel(value: String?): Int {
            return if (TextUtils.isEmpty(value)) {
                0
            } else {
                when (value) {
                    StringDecoder.decode("") -> {
                        1
                    }
                    StringDecoder.decode("") -> {
                        2
                    }
                    else -> 0
                }
            }
        }
    }


}
