package unnamed;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

/** The account requests: the signed-in user's info, and signing out on the server. */
public class ApiClient {

    public static final String PATH_USER_INFO = "api/user/info";
    public static final String PATH_LOGOUT = "api/user/logout";

    /** The user's info; a successful answer is also kept in {@link LoginStorage}. */
    public static void requestUserInfo(final IResponse<UserInfo> response) {
        NetworkClient.post(RequestFactory.buildUrl(PATH_USER_INFO)).execute(new IResponse<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                LoginStorage.saveUserInfo(user);
                if (response != null) {
                    response.onSuccess(user);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (response != null) {
                    response.onFailure(code, msg);
                }
            }
        });
    }

    public static void logout(IResponse<Object> response) {
        NetworkClient.post(RequestFactory.buildUrl(PATH_LOGOUT)).execute(response);
    }

    public static void requestLogout(IResponse<Object> response) {
        logout(response);
    }
}
