package com.quavafen.stepaward;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quavafen.stepaward.base.utils.CommonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StepAwardApplicationTest {

    @Test
    public void startHoldsTheApplicationInCommonApp() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof StepAwardApplication);
        assertSame(app, CommonApp.getInstance().getApplication());
        assertSame(app, CommonApp.getInstance().getContext());
    }
}
