/*
 * Callbacks LogoutPresenter uses to report logout results to its screen.
 */
package com.quavafen.stepaward.module.setting;

public interface SettingView {
    void onLogoutSuccess();

    void showToast(String info);
}
