/*
 * Hosts a draggable reward icon and a DayRewardDetailView, and plays a chain of animations when
 * new reward data arrives. checkAutoShowDialog compares the bean with what the detail view last
 * showed; on a change it shrinks the icon, slides the detail view in, lets it count up, waits 500
 * ms, slides it back and regrows the icon, each step started from the previous step's end
 * listener. The same check may open DayRewardDialog automatically, while an icon click opens it
 * manually.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.DragTouchHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

/**
 * 日常奖励icon + 明细view
 */

public class DayRewardFloatView extends RelativeLayout implements DayRewardDetailView.AnimEndListener {

    private DayRewardIcon rewardIcon;
    DayRewardDetailView detailView;
    private DragTouchHelper dragHelper;
    private AdModuleExcitationBean moduleBean;
    /**
     * Opens a fresh dialog in manual mode; does nothing until setData has supplied a bean.
     */
    private Runnable showDialogAction = new Runnable() {
        @Override
        public void run() {
            if (moduleBean != null) {
                new DayRewardDialog(getContext()).showManual(moduleBean);
            }
        }
    };
    private boolean iconOnLeft; // icon是否靠在屏幕左侧
    /**
     * Last step of the chain: after the count-up, the detail view moves back to the expanded
     * offset over 800 ms, and then the icon grows from 0 to full size over 250 ms.
     */
    private Runnable slideDetailAction = new Runnable() {
        @Override
        public void run() {
            if (detailView != null) {
                detailView.animate().cancel();
                detailView.animate().translationX(getDetailExpandedX(iconOnLeft)).setDuration(800)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (rewardIcon != null) {
                                    rewardIcon.animate().cancel();
                                    rewardIcon.animate().scaleX(1f).scaleY(1f).setDuration(250).setListener(null).start();
                                }
                            }
                        })
                        .start();
            }
        }
    };
    /**
     * Set once a reward change is seen and not cleared in this class, so later checks can still
     * auto-show the dialog without a new change.
     */
    private boolean hasPendingReward;
    private boolean autoShow = true;

    public DayRewardFloatView(Context context) {
        this(context, null);
    }

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rewardIcon = findViewById(R.id.day_reward_icon);
        detailView = findViewById(R.id.day_reward_detail);
        detailView.setAnimListener(this);
        dragHelper = new DragTouchHelper(rewardIcon);
        dragHelper.setOnClickListener((v) -> onIconClicked(v));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 窗口重新获得焦点且允许自动检查时 检查奖励并判断是否自动显示弹窗
        if (hasFocus && autoShow) {
            checkAutoShowDialog();
        }
    }

    public void setAuto(boolean auto) {
        this.autoShow = auto;
    }

    public void setData(AdModuleExcitationBean moduleBean) {
        // reload is true only when a bean was already set, so the first call never triggers a
        // check here.
        boolean reload = this.moduleBean != null;
        this.moduleBean = moduleBean;
        boolean hidden = moduleBean != null && moduleBean.getSuspendHidden() == 1;
        if (rewardIcon != null) {
            // The icon is visible only when getSuspendHidden() returns 1, matching the guard in
            // checkAutoShowDialog.
            rewardIcon.setVisibility(hidden ? VISIBLE : GONE);
            rewardIcon.setReward(moduleBean != null ? moduleBean.getTotalAward() : 0);
        }
        // Seeds the detail total only while it is still 0, so the first check sees the coin
        // unchanged and does not count from 0 up to the full balance.
        if (moduleBean != null && detailView != null && detailView.getCurTotalCoin() == 0) {
            detailView.setCurTotalCoin(moduleBean.getUserCoin());
        }
        // 只在非自动状态下才刷新时 重新检查显示
        if (!autoShow && reload) {
            checkAutoShowDialog();
        }
    }

    private void checkAutoShowDialog() {
        if (detailView == null || moduleBean == null || moduleBean.getSuspendHidden() != 1) {
            return;
        }
        int extraReward = moduleBean.getAward();
        int totalReward = moduleBean.getTodayAward();
        int rewardCoin = detailView.getCurTotalCoin();
        // Example: todayAward 500, award 100, detail total 1000 and userCoin 1100 count the extra
        // reward from 400 to 500 and the total from 1000 to 1100. Clearing award afterwards stops
        // the next check from replaying the same reward.
        if (extraReward > 0 || rewardCoin != moduleBean.getUserCoin()) {
            hasPendingReward = true;
            animateRewardToDetail(totalReward - extraReward, totalReward, rewardCoin, moduleBean.getUserCoin());
            moduleBean.setAward(0);
        }
        // 判定是否自动显示 游戏结束弹窗
        ISupportService supportService = ModuleService.getService(ISupportService.class);
        // ISupportService decides whether the dialog should show; the show time is then recorded
        // under the module name.
        if (hasPendingReward && supportService.needShowPlayEndDialog(moduleBean)) {
            new DayRewardDialog(getContext()).show(moduleBean, true);
            supportService.recordLastAutoShowRewardDialogTime(moduleBean.getModuleName());
        }
    }

    /**
     * Example with this view 1080 wide and the detail 300 wide: icon on left gives -1080, icon on
     * right gives 300; the collapsed offset below gives -(1080 - 300) = -780 and 0 for the same
     * cases.
     */
    private int getDetailExpandedX(boolean b) {
        return !b ? detailView.getWidth() : -getWidth();
    }

    private int getDetailCollapsedX(boolean b) {
        if (b) {
            return -(getWidth() - detailView.getWidth());
        }
        return 0;
    }

    private void onIconClicked(View v) {
        showDialogAction.run();
    }

    public void animateRewardToDetail(int startReward, int curRewardCoin, int startTotalCoin, int curTotalCoin) {
        if (rewardIcon == null || detailView == null) {
            return;
        }
        int iconX = (int) (rewardIcon.getLeft() + rewardIcon.getTranslationX());
        int iconY = (int) (rewardIcon.getTop() + rewardIcon.getTranslationY());
        // Left when the icon's left edge is before the middle: width 1080 and iconX 200 give true.
        iconOnLeft = getWidth() / 2 > iconX;
        // 转场动画开始之前 先把detail页的旋转角度恢复 并且要和icon处在同一个侧面
        detailView.setFlipped(!iconOnLeft);
        int detailExpandedX = getDetailExpandedX(iconOnLeft);
        int detailCollapsedX = getDetailCollapsedX(iconOnLeft);
        detailView.setTranslationY(iconY);
        // The detail view starts at the expanded offset, at the icon's height, and is slid to the
        // collapsed offset once the icon has shrunk.
        detailView.setTranslationX(detailExpandedX);
        // 先缩小icon 再滑出明细view
        rewardIcon.animate().cancel();
        rewardIcon.animate().scaleY(0f).scaleX(0f).setDuration(250).setListener(
                new DetailSlideListener(this, detailCollapsedX, startReward, curRewardCoin, startTotalCoin, curTotalCoin)).start();
    }

    @Override
    public void onEnd() {
        // Called by the detail view when its count-up ends; the 500 ms delay keeps the final
        // numbers on screen before the view slides away.
        postDelayed(slideDetailAction, 500);
    }

    /**
     * Holds the target offset and the four reward values; after the icon has shrunk it slides the
     * detail view to targetX over 800 ms, and its inner listener shows the view as that slide
     * begins and starts the count-up when it ends.
     */
    private static class DetailSlideListener extends AnimatorListenerAdapter {
        final int targetX;
        final DayRewardFloatView floatView;
        final int startExtraReward, curRewardCoin;
        final int startTotalCoin, curTotalCoin;

        DetailSlideListener(DayRewardFloatView view, int targetX, int startReward, int curRewardCoin, int startTotalCoin, int curTotalCoin) {
            this.floatView = view;
            this.targetX = targetX;
            this.startExtraReward = startReward;
            this.curRewardCoin = curRewardCoin;
            this.startTotalCoin = startTotalCoin;
            this.curTotalCoin = curTotalCoin;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (floatView.detailView == null) {
                return;
            }
            floatView.detailView.animate().cancel();
            floatView.detailView.animate().translationX(targetX).setDuration(800)
                    .setListener(new DetailApplyListener(this)).start();
        }

        private static class DetailApplyListener extends AnimatorListenerAdapter {
            final DetailSlideListener slideListener;

            DetailApplyListener(DetailSlideListener slideListener) {
                this.slideListener = slideListener;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                slideListener.floatView.detailView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (slideListener.floatView.detailView != null) {
                    slideListener.floatView.detailView
                            .setRewardValues(slideListener.startExtraReward, slideListener.curRewardCoin, slideListener.startTotalCoin, slideListener.curTotalCoin);
                }
            }
        }
    }

}
