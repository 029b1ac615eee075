/*
 * Routes package-info lookups through a replaceable strategy: the static getPackageInfo passes its
 * arguments unchanged to the PackageInfoProvider stored in the public provider field, so that
 * field must be assigned before the first call.
 */
package clear.sdk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoHelper {
    public static PackageInfoProvider provider;

    public static final PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return provider.fetch(pm, packageName, flags);
    }

    public interface PackageInfoProvider {
        PackageInfo fetch(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException;
    }
}
