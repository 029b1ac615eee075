package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.StringAction;

public final class NewUserVideoStringCallback implements StringAction {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoStringCallback(NewUserVideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.onStringCallback((String) obj);
        return null;
    }
}
