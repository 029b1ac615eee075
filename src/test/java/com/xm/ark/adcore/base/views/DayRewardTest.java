package com.xm.ark.adcore.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DayRewardTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static AdModuleExcitationBean bean(int usable, int style) {
        AdModuleExcitationBean bean = new AdModuleExcitationBean();
        bean.setModuleName("game");
        bean.setUsableAwardCount(usable);
        bean.setBouncedStyle(style);
        bean.setTotalAward(200);
        bean.setTodayAward(50);
        return bean;
    }

    private Dialog show(AdModuleExcitationBean bean) {
        new DayRewardDialog(activity).showManual(bean);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void dialogContentFollowsRewardsLeftAndStyle() {
        assertEquals("3", ((TextView) show(bean(3, 0)).findViewById(R.id.remaing_time_tv)).getText().toString());
        assertNotNull(show(bean(0, 1)).findViewById(R.id.my_coin));
        Dialog complete = show(bean(0, 0));
        assertNotNull(complete.findViewById(R.id.total_award_coin_tv));
        complete.findViewById(R.id.close_btn).performClick();
        assertTrue(!complete.isShowing());
    }

    @Test
    public void exitTipShowsProgressAndGivingUpFinishesTheHost() {
        DayRewardExitTipDialog tip = new DayRewardExitTipDialog(activity);
        tip.show(bean(2, 0));
        assertEquals(25, ((ProgressBar) tip.findViewById(R.id.day_reward_progress_bar)).getProgress());
        tip.findViewById(R.id.give_up_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatViewShowsTheEndOfPlayDialogByItselfOnceADay() {
        DayRewardFloatView view = (DayRewardFloatView) LayoutInflater.from(activity)
                .inflate(R.layout.scenesdk_day_reward_float_view, null);
        AdModuleExcitationBean bean = bean(0, 0);
        bean.setSuspendHidden(1);
        bean.setAward(10);
        view.setData(bean);
        view.onWindowFocusChanged(true);
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(first);
        bean.setAward(10);
        view.onWindowFocusChanged(true);
        assertSame(first, ShadowDialog.getLatestDialog());
    }
}
