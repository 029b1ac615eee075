package zenletra;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The WeChat-clean module's statistics: each value is kept under its event id and key in the
 * stats preferences (zenletra.sdk.StatsReporter), where the host's uploader reads them.
 */
public final class StatsReporter {
    private StatsReporter() {
    }

    /** Event ids of the event set; an id is the event's place in the set plus 1000. */
    public enum Event {
        CLEAN_MASTER_WX_ENTER_COUNT,
        WX_CACHE_ITEM_COUNT,
        QQ_CACHE_ITEM_COUNT,
        SDK_INIT,
        AD_CARD_COUNT,
        AD_CARD_DELETE,
        AD_CARD_SELECT,
        AD_CARD_SHOW,
        BARCODE_CARD_COUNT,
        BARCODE_CARD_DELETE,
        BARCODE_CARD_SELECT,
        BARCODE_CARD_SHOW,
        EMOJI_CARD_COUNT,
        EMOJI_CARD_DELETE,
        EMOJI_CARD_SELECT,
        EMOJI_CARD_SHOW,
        FOOD_CARD_COUNT,
        FOOD_CARD_DELETE,
        FOOD_CARD_SELECT,
        FOOD_CARD_SHOW,
        LONG_CARD_COUNT,
        LONG_CARD_DELETE,
        LONG_CARD_SELECT,
        LONG_CARD_SHOW,
        MAKEUP_CARD_COUNT,
        MAKEUP_CARD_DELETE,
        MAKEUP_CARD_SELECT,
        MAKEUP_CARD_SHOW,
        PLANT_CARD_COUNT,
        PLANT_CARD_DELETE,
        PLANT_CARD_SELECT,
        PLANT_CARD_SHOW,
        SCREEN_SHOT_CARD_COUNT,
        SCREEN_SHOT_CARD_DELETE,
        SCREEN_SHOT_CARD_SELECT,
        SCREEN_SHOT_CARD_SHOW,
        TEXTUAL_CARD_COUNT,
        TEXTUAL_CARD_DELETE,
        TEXTUAL_CARD_SELECT,
        TEXTUAL_CARD_SHOW,
        VIDEO_CARD_SELECT,
        VIDEO_CARD_SHOW;

        public final int id = 1000 + ordinal();
    }

    /** Event ids of the featureevent set; an id is the event's place in the set plus 2000. */
    public enum FeatureEvent {
        AD_CARD_COUNT,
        AD_CARD_DELETE,
        AD_CARD_SELECT,
        AD_CARD_SHOW,
        BARCODE_CARD_COUNT,
        BARCODE_CARD_DELETE,
        BARCODE_CARD_SELECT,
        BARCODE_CARD_SHOW,
        EMOJI_CARD_COUNT,
        EMOJI_CARD_DELETE,
        EMOJI_CARD_SELECT,
        EMOJI_CARD_SHOW,
        FOOD_CARD_COUNT,
        FOOD_CARD_DELETE,
        FOOD_CARD_SELECT,
        FOOD_CARD_SHOW,
        LONG_CARD_COUNT,
        LONG_CARD_DELETE,
        LONG_CARD_SELECT,
        LONG_CARD_SHOW,
        MAKEUP_CARD_COUNT,
        MAKEUP_CARD_DELETE,
        MAKEUP_CARD_SELECT,
        MAKEUP_CARD_SHOW,
        PLANT_CARD_COUNT,
        PLANT_CARD_DELETE,
        PLANT_CARD_SELECT,
        PLANT_CARD_SHOW,
        SCREEN_SHOT_CARD_COUNT,
        SCREEN_SHOT_CARD_DELETE,
        SCREEN_SHOT_CARD_SELECT,
        SCREEN_SHOT_CARD_SHOW,
        TEXTUAL_CARD_COUNT,
        TEXTUAL_CARD_DELETE,
        TEXTUAL_CARD_SELECT,
        TEXTUAL_CARD_SHOW,
        VIDEO_CARD_COUNT,
        VIDEO_CARD_DELETE,
        VIDEO_CARD_SELECT,
        VIDEO_CARD_SHOW;

        public final int id = 2000 + ordinal();
    }

    public static void report(int eventId, String key, String value) {
        Context context = AppEnv.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = zenletra.sdk.StatsReporter.getPreferences(context);
        prefs.edit().putString(eventId + "_" + key, value).apply();
    }

    public static void report(Context context, Event event) {
        zenletra.sdk.StatsReporter.incrementCounter(context, String.valueOf(event.id));
    }

    /** Milliseconds as seconds with one decimal, for example 2500 gives "2.5". */
    public static String formatSeconds(long millis) {
        return String.format(Locale.US, "%.1f", millis / 1000.0);
    }

    /** Bytes as megabytes with one decimal, for example 1572864 gives "1.5". */
    public static String formatMegabytes(long bytes) {
        return String.format(Locale.US, "%.1f", bytes / 1048576.0);
    }
}
