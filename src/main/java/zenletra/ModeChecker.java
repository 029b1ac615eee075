package zenletra;

import android.content.Context;

/**
 * Whether the app runs as a lite build, told by its package name.
 */
public final class ModeChecker {
    private ModeChecker() {
    }

    public static boolean isLiteMode(Context context) {
        String packageName = context == null ? null : context.getPackageName();
        return packageName != null && (packageName.endsWith("_lite") || packageName.endsWith(".lite"));
    }
}
