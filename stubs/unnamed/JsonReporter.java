/*
 * Stand-in for the ad service's JSON event reporting (not available): ad load reports, bidding
 * results and named events go nowhere.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import org.json.JSONObject;

public final class JsonReporter {
    private JsonReporter() {
    }

    public static void report(StatisticsAdBean bean) {
    }

    public static void reportBiddingResult(StatisticsAdBean bean, boolean win, int priceCents) {
    }

    public static void report(String event, JSONObject data) {
    }
}
