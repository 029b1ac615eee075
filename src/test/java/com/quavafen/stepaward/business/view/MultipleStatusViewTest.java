package com.quavafen.stepaward.business.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The status view of the web page, as CommonWebViewActivity uses it: loading, content and no network. */
@RunWith(RobolectricTestRunner.class)
public class MultipleStatusViewTest {

    @Test
    public void aStatusShownAfterTheViewIsAttachedAgainIsVisible() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleStatusView view = new MultipleStatusView(activity);
        activity.setContentView(view);
        view.showLoading();

        activity.setContentView(new FrameLayout(activity));
        activity.setContentView(view);
        view.showLoading();

        assertEquals(1, view.getChildCount());
        assertEquals(View.VISIBLE, view.getChildAt(0).getVisibility());
    }
}
