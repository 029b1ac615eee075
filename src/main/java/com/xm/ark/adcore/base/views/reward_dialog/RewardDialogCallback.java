package com.xm.ark.adcore.base.views.reward_dialog;

/**
 * What a reward dialog's content asks of its dialog.
 */
public interface RewardDialogCallback {
    void dismiss();

    boolean isAutoShow();

    void reportEvent(String adState);

    void finishActivity();

    void closeDialog();

    /** Opens the recommended module's page; nothing opens it unless the dialog does. */
    default void openProtocol(String protocol) {
    }

    /** Told once the recommendation was opened. */
    default void onRecommendOpened() {
    }
}
