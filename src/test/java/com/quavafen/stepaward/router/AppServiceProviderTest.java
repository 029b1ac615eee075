package com.quavafen.stepaward.router;

import static org.junit.Assert.assertEquals;

import com.quavafen.stepaward.base.utils.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import testsupport.ArouterRoutes;
import unnamed.AppPrefs;

/** The review check of the splash and the widgets asks the app service found through ARouter. */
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
}
