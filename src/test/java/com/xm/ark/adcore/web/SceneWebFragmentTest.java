package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.R;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SceneWebFragmentTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private String lastUrl(androidx.fragment.app.Fragment fragment) {
        SceneSdkWebView web = fragment.getView().findViewById(R.id.sign_fuli_webview);
        return shadowOf(web.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void pagePathGivenBeforeStartIsAppendedAndBackgroundPathsIgnored() {
        SceneWebFragment fragment = SceneWebFragment.newInstance();
        fragment.setUrl("http://localhost/page");
        fragment.updateAdPath(new SceneAdPath("entrance1", "source1"), true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String url = lastUrl(fragment);
        assertTrue(url, url.startsWith("http://localhost/page?") && url.contains("source1"));
        fragment.updateAdPath(new SceneAdPath("entrance2", "source2"), false);
        assertEquals(url, lastUrl(fragment));
        fragment.updateAdPath(new SceneAdPath("entrance2", "source2"), true);
        assertTrue(lastUrl(fragment).contains("source2"));
    }

    @Test
    public void signPageLoadsFromTheAppsServer() {
        SceneSdkSignFragment fragment = SceneSdkSignFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(lastUrl(fragment).startsWith(com.obraren.tool.network.RequestFactory.buildUrl("")));
    }
}
