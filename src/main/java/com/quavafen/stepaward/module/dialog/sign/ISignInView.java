package com.quavafen.stepaward.module.dialog.sign;

import com.quavafen.stepaward.base.activity.BaseView;

/** The sign-in dialogs as their presenter sees them. */
public interface ISignInView extends BaseView {

    void signInData(SignInBean signInBean);

    void signInDataFail();

    void doubleSuccess();

    void doubleFail();

    void setCloseIcon(boolean isShow);

    void finishLoadMore();

    void finishRefresh();

    void showError();

    void showEmpty();
}
