package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * The content of a reward dialog: its layout, inflated at once, and the reward it shows.
 */
public abstract class RewardContainer {
    protected final RewardDialogCallback callback;
    private final View contentView;

    public RewardContainer(Context context, ViewGroup parent, RewardDialogCallback callback) {
        this.callback = callback;
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    }

    abstract int getLayoutId();

    public abstract void bindData(AdModuleExcitationBean rewardBean);

    public View getContentView() {
        return contentView;
    }

    protected View findView(int id) {
        return contentView.findViewById(id);
    }
}
