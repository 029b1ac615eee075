package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.utils.PrefsStore;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

/**
 * The signed-in account: its token (kept in {@link AppPrefs} and sent with each request) and the
 * user's info as the server last gave it. Signing out clears both.
 */
public final class LoginStorage {

    static final String KEY_USER = "login_user_info";
    static final String KEY_LOGIN_TOKEN = "login_wechat_token";
    static final String KEY_UNION_ID = "login_union_id";

    private LoginStorage() {
    }

    public static String getToken() {
        return AppPrefs.getCachedToken();
    }

    public static void saveToken(String token) {
        AppPrefs.setCachedToken(token == null ? "" : token);
        RequestFactory.setToken(token);
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /** Token from the server, and the WeChat token and union id it was given for. */
    public static void saveLoginInfo(String token, String loginToken, String unionId) {
        saveToken(token);
        PrefsStore.putString(KEY_LOGIN_TOKEN, loginToken);
        PrefsStore.putString(KEY_UNION_ID, unionId);
    }

    public static void saveUserInfo(UserInfo user) {
        PrefsStore.putString(KEY_USER, user == null ? "" : new Gson().toJson(user));
    }

    public static UserInfo getUser() {
        String json = PrefsStore.getString(KEY_USER, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
    }

    public static String getNickname() {
        UserInfo user = getUser();
        return user == null ? null : user.getNickName();
    }

    public static String getAvatarUrl() {
        UserInfo user = getUser();
        return user == null ? null : user.getAvatarUrl();
    }

    public static void clearUserInfo() {
        PrefsStore.putString(KEY_USER, "");
    }

    /** Signs out: token, WeChat login and user info are gone. */
    public static void clear() {
        saveLoginInfo("", "", "");
        clearUserInfo();
    }

    public static void logout() {
        clear();
    }

    public static void signOut() {
        clear();
    }

    public static void clearLoginInfo() {
        clear();
    }
}
