package com.quavafen.stepaward.base.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.quavafen.stepaward.base.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HuyiHostActivityTest {

    public static class Banner extends BaseHuyiActivity {
        static Banner shown;
        boolean keepOnBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            shown = this;
        }

        @Override
        public boolean onBackPressed() {
            return keepOnBack;
        }
    }

    @Test
    public void hostRunsThePageTheIntentNamesAndClosesWhenThePageLetsBackThrough() {
        Intent intent = IntentUtils.buildIntent(RuntimeEnvironment.getApplication(), Banner.class.getName());
        HuyiHostActivity host = Robolectric.buildActivity(HuyiHostActivity.class, intent).setup().get();
        assertSame(host, Banner.shown.activity);

        Banner.shown.keepOnBack = true;
        host.onBackPressed();
        assertFalse(host.isFinishing());

        Banner.shown.keepOnBack = false;
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void anUnknownPageClosesTheHost() {
        Intent intent = IntentUtils.buildIntent(RuntimeEnvironment.getApplication(), "no.such.Page");
        assertTrue(Robolectric.buildActivity(HuyiHostActivity.class, intent).setup().get().isFinishing());
    }
}
