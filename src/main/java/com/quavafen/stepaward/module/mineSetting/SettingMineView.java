/*
 * Callbacks through which LogoutPresenter reports logout success and toast messages.
 */
package com.quavafen.stepaward.module.mineSetting;

import com.quavafen.stepaward.base.activity.BaseView;

public interface SettingMineView extends BaseView {

    void onLogoutSuccess();

    void showToast(String text);
}
