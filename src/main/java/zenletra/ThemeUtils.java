package zenletra;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

/**
 * Skin and theme helpers of the clean screens. No skin is installed, so a skin color is the
 * given default; dark theme follows the system night mode.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The host channel; this app is not published through a host channel. */
    public static String getChannel() {
        return "";
    }

    public static boolean isDarkTheme() {
        Context context = AppEnv.getContext();
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getAlphaColor(Context context, int skinId, int defaultColor) {
        return defaultColor;
    }

    public static int getColorOr(int skinId, int defaultColor) {
        return defaultColor;
    }

    public static Drawable withAlpha(int alpha, Drawable drawable) {
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setAlpha(alpha);
        }
        return drawable;
    }
}
