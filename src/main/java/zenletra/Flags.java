/*
 * Constants fixed at class load: a release switch inverted from the app feature flag, plus device
 * and SDK-level checks.
 */
package zenletra;

import android.os.Build;

import com.qihoo360.mobilesafe.env.ZenleTraApp;

public final class Flags {
    public static final boolean isReleaseBuild = !ZenleTraApp.isFeatureEnabled();

    public static final boolean useModernApi = DeviceInfo.isHtcDesire()
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    public static final boolean isSupported = DeviceInfo.isHtcModel80();
}
