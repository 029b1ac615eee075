package com.xm.ark.support.functions.video_ad_transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTransitionControllerTest {

    @Test
    public void unfilledVideoAdClosesTheTransitionOnceWithAToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoAdTransitionBean bean = new VideoAdTransitionBean();
        bean.setAdId("pos");
        int[] dismissed = new int[1];
        VideoAdTransitionController.getIns().showTransitionIfNeed(activity, bean, () -> dismissed[0]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // a second call within two seconds is ignored
        VideoAdTransitionController.getIns().showTransitionIfNeed(activity, bean, () -> dismissed[0] += 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed[0]);
        assertFalse(dialog.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
