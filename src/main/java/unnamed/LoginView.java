package unnamed;

import com.quavafen.stepaward.module.login.SelectDeviceBean;

/**
 * The page that signs in with {@code LoginPresenter}. The pages name the answers differently
 * (a toast, a message, a failure; the accounts bound to the WeChat user as a selection or as a
 * list to show), so each answer has an empty default and a page overrides the ones it shows.
 */
public interface LoginView {

    void onLoginSuccess();

    default void onLoginFail(String message) {
    }

    default void showToast(String message) {
    }

    default void showMessage(String message) {
    }

    /** The WeChat user has several accounts: the page lets the user pick one. */
    default void onDeviceSelected(SelectDeviceBean devices) {
    }

    default void showDevices(SelectDeviceBean devices) {
    }
}
