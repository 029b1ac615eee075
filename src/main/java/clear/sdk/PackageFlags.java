/*
 * Tests ApplicationInfo flag bits of installed packages. isDebuggable picks its test by API level.
 * Below KitKat it checks the system or updated-system flag, and from KitKat up to M it checks bit
 * 0x40000000 of flags. From M on it checks bit 0x8 of an int field read by reflection. Any
 * failure, such as a missing package or field, yields false.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.obraren.step_obraren.StringDecoder;

import unnamed.ReflectionHelper;

public class PackageFlags {
    /**
     * Throws NullPointerException if pi or its applicationInfo is null; hasFlag0x80 behaves the
     * same way.
     */
    public static final boolean isSystemApp(final PackageInfo pi) {
        return (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static final boolean hasFlag0x80(final PackageInfo pi) {
        return (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;// 0x80
    }

    public static final boolean isDebuggable(final Context context) {
        try {
            final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                if (isSystemApp(pi) || hasFlag0x80(pi)) {
                    return true;
                }
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                if ((pi.applicationInfo.flags & 0x40000000) != 0) return true;
            } else {
                return (((Integer) ReflectionHelper.getField(StringDecoder.decode(
                        ""),
                        pi.applicationInfo, StringDecoder.decode(
                                ""))).intValue() & 0x8) != 0;

            }

        } catch (final Throwable t) {

        }
        return false;
    }

}
