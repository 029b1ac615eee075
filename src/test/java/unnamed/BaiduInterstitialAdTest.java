package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduInterstitialAdTest {

    @Test
    public void unfilledLoadMovesDownTheChainAndShowWithoutAdFails() {
        List<String> events = new ArrayList<>();
        SimpleAdListener listener = new SimpleAdListener() {
            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                events.add("show failed " + errorInfo.getCode());
            }
        };
        Context app = RuntimeEnvironment.getApplication();
        BaiduInterstitialAd first = new BaiduInterstitialAd(app, new AdSource("baidu"),
                new PositionConfigBean.PositionConfigItem(), listener, new AdWorkerParams(), "p1");
        first.setNextLoader(new BaiduInterstitialAd(app, new AdSource("baidu"),
                new PositionConfigBean.PositionConfigItem(), listener, new AdWorkerParams(), "p2"));
        first.loadAfterInit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), events);
        first.doShow(Robolectric.buildActivity(Activity.class).get());
        assertEquals(List.of("failed", "show failed -100"), events);
    }
}
