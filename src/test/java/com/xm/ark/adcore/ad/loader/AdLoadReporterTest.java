package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdLoadReporterTest {
    private final AdWorker worker = new AdWorker(null, new SceneAdRequest("pos"));
    private final BiddingAdLoader2 loader = new BiddingAdLoader2(null, new AdSource("test"),
            BiddingAdLoaderTest.item(3, true), null, null, "pos");
    private final LoadParams params = new LoadParams(worker, loader);
    private final AdLoadReporter reporter = new AdLoadReporter(params);

    @Test
    public void unansweredStrategyRequestTimesOutAfterFiveSecondsAndMovesOn() {
        assertTrue(reporter.checkCanLoad());
        reporter.startBidding();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(params.finished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(params.finished);
        assertEquals(1, params.nextLoads);
        reporter.onConfigLoaded(config());
        assertEquals(null, loader.getConfig());
    }

    @Test
    public void emptyConfigFallsBackToTheNextLoader() {
        reporter.startBidding();
        reporter.onConfigLoaded(new PositionConfigBean());
        assertTrue(params.finished);
        assertEquals(1, params.nextLoads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, params.nextLoads);
    }

    @Test
    public void servedConfigIsAppliedToTheBiddingLoader() {
        reporter.startBidding();
        PositionConfigBean config = config();
        reporter.onConfigLoaded(config);
        assertSame(config, loader.getConfig());
        assertTrue(loader.isReleased());
        assertFalse(params.finished);
    }

    @Test
    public void releasedWorkerStopsTheLoad() {
        worker.destroy();
        assertFalse(reporter.checkCanLoad());
        assertTrue(params.finished);
    }

    private static PositionConfigBean config() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(Collections.singletonList(BiddingAdLoaderTest.item(4, true)));
        return bean;
    }
}
