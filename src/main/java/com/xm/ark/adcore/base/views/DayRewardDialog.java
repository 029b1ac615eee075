/*
 * Full-screen, non-cancelable daily reward dialog that picks one of three RewardContainer layouts
 * from the module bean when it is created. Callers go through show(bean, autoShow) or showManual,
 * which store the bean and flag before the base show, because onCreate reads the bean to choose
 * and fill the container. The container calls back through the RewardDialogCallback methods to ask
 * whether the dialog was auto-shown, report events, close the dialog or finish the inherited
 * activity.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer2;
import com.xm.ark.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardDialogCallback;
import com.xm.ark.adcore.base.views.reward_dialog.RewardContainer;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.statistics.StatisticsHelper;
import com.xm.ark.utils.StatusBarUtil;
import com.obraren.step_obraren.StringDecoder;

/**
 * 日常奖励弹窗
 */

public class DayRewardDialog extends CustomDialog implements RewardDialogCallback {

    private AdModuleExcitationBean moduleBean;
    private boolean autoShow;

    public DayRewardDialog(Context context) {
        super(context);

        // Back presses and outside touches cannot dismiss it; closing goes through closeDialog.
        setCancelable(false);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(lp);
    }

    private RewardContainer createRewardContainer(AdModuleExcitationBean moduleBean) {
        RewardContainer container;
        // A non-null bean with no usable awards left (0 or less) gets a completed layout, where
        // bouncedStyle 1 selects CompleteRewardContainer2 and any other style
        // CompleteRewardContainer; a null bean or a usable count above 0 gets
        // NoCompleteRewardContainer.
        if (moduleBean != null && moduleBean.getUsableAwardCount() <= 0) {
            int bouncedStyle = moduleBean.getBouncedStyle();
            if (bouncedStyle == 1) {
                container = new CompleteRewardContainer2(getContext(), null, this);
            } else {
                container = new CompleteRewardContainer(getContext(), null, this);
            }
        } else {
            container = new NoCompleteRewardContainer(getContext(), null, this);
        }
        return container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardContainer container = createRewardContainer(moduleBean);
        setContentView(container.getContentView());
        container.bindData(moduleBean);
        setupWindow();
    }

    @Override
    public boolean isAutoShow() {
        return autoShow;
    }

    @Override
    public void reportEvent(String ad_state) {
        // Null or empty states are dropped instead of uploading an event.
        if (TextUtils.isEmpty(ad_state)) {
            return;
        }
        AdCoreHelper.uploadStatistics(getContext(), StatisticsHelper.buildEventData(ad_state, StringDecoder.decode(""), StringDecoder.decode("")));
    }

    public void show(AdModuleExcitationBean moduleBean, boolean autoShow) {
        this.moduleBean = moduleBean;
        this.autoShow = autoShow;
        super.show();
    }

    @Override
    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 手动模式显示，即手动点击icon入口
     */
    public void showManual(AdModuleExcitationBean moduleBean) {
        // Manual opening passes autoShow false, which the container can read through isAutoShow.
        show(moduleBean, false);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }
}
