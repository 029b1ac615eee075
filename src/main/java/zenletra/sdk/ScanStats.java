package zenletra.sdk;

import android.content.Context;

/**
 * Counts the SDK's scans by kind in the stats preferences (StatsReporter).
 */
public final class ScanStats {
    private ScanStats() {
    }

    public enum Event {
        ZENLETRA_SDK_SCAN_WX("sdk_scan_wx"),
        ZENLETRA_SDK_SCAN_QQ("sdk_scan_qq");

        public final String code;

        Event(String code) {
            this.code = code;
        }
    }

    public static void report(Context context, String code) {
        StatsReporter.incrementCounter(context, code);
    }
}
