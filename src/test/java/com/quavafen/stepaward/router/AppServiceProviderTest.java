package com.quavafen.stepaward.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.quavafen.stepaward.base.utils.NetUtil;
import com.quavafen.stepaward.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import testsupport.ArouterRoutes;
import unnamed.AppPrefs;

/** A deep link opens its route; the review check of the splash and the widgets asks the app service found through ARouter. */
@RunWith(RobolectricTestRunner.class)
public class AppServiceProviderTest {

    @Test
    public void theReviewCheckFollowsTheScenePrefs() throws Exception {
        ArouterRoutes.register();
        List<String> ran = new ArrayList<>();

        Function0<Unit> normal = () -> { ran.add("normal"); return Unit.INSTANCE; };
        Function0<Unit> review = () -> { ran.add("review"); return Unit.INSTANCE; };

        AppPrefs.setSceneEnabled(false);
        NetUtil.INSTANCE.checkReviewStatus(normal, review);
        AppPrefs.setSceneEnabled(true);
        NetUtil.INSTANCE.checkReviewStatus(normal, review);

        assertEquals(Arrays.asList("normal", "review"), ran);
    }

    @Test
    public void deepLinkOpensItsRoute() throws Exception {
        ArouterRoutes.register();
        Application app = RuntimeEnvironment.getApplication();
        // ARouter starts once per process: its pages open from the application of this test
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.quavafen.stepaward://app/main/SettingPage"));
        assertEquals(SchemeFilterActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        Activity filter = Robolectric.buildActivity(SchemeFilterActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(filter.isFinishing());
    }
}
