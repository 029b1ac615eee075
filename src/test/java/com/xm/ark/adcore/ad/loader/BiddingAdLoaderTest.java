package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BiddingAdLoaderTest {

    static PositionConfigBean.PositionConfigItem item(double ecpm, boolean bidding) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setEcpm(ecpm);
        item.setBidding(bidding);
        return item;
    }

    static class TestLoader extends BiddingAdLoader {
        int wins;
        int losses;

        TestLoader(double ecpm, boolean bidding) {
            super(null, new AdSource("test"), item(ecpm, bidding), null, null, "pos");
        }

        @Override
        protected void loadBidPrice() {
        }

        @Override
        protected void onBiddingWin() {
            wins++;
        }

        @Override
        protected void onBiddingLoss() {
            losses++;
        }
    }

    @Test
    public void winPriceIsTheWinnersEcpmWhenBelowOwnLessOneToFiveCents() {
        TestLoader loader = new TestLoader(10.0, true);
        loader.biddingECPMWin(new TestLoader(8.0, true));
        assertEquals(800, loader.winEcpm);
        assertEquals(1, loader.wins);
        assertEquals(4, loader.getLoadMode());

        TestLoader alone = new TestLoader(10.0, true);
        alone.biddingECPMWin(alone);
        assertTrue(alone.winEcpm >= 995 && alone.winEcpm <= 999);
    }

    @Test
    public void lossPriceIsTheHigherEcpmInWholeCents() {
        TestLoader loader = new TestLoader(5.0, true);
        loader.addLoadMode(4);
        loader.biddingECPMLoss(new TestLoader(12.995, true));
        assertEquals(1299, loader.priceCents);
        assertEquals(8, loader.getLoadMode());
        assertEquals(1, loader.losses);
    }

    @Test
    public void noBiddingModeLeavesPricesAlone() {
        TestLoader loader = new TestLoader(5.0, false);
        loader.biddingECPMLoss(new TestLoader(12.0, true));
        loader.biddingECPMWin(new TestLoader(3.0, true));
        assertEquals(0, loader.priceCents);
        assertEquals(0, loader.winEcpm);
        assertEquals(0, loader.wins + loader.losses);
    }

    @Test
    public void s2sPriceBecomesTheSourcesEcpm() {
        TestLoader loader = new TestLoader(5.0, true);
        loader.onS2sPriceReceived("token", 7.5, "win", "loss");
        assertEquals(7.5, loader.getEcpmByProperty(), 0);
        assertTrue(loader.isBiddingStatusS2sGetPriceSuccess());
    }
}
