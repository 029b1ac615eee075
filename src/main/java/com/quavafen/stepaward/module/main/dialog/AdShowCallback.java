package com.quavafen.stepaward.module.main.dialog;

import unnamed.NoArgAction;

public final class AdShowCallback implements NoArgAction {

    public final PermissionAwardDialogActivity activity;

    public AdShowCallback(PermissionAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.onAdShowRequested();
        return null;
    }
}
