/*
 * Decides whether a filesystem path lies under the Android/data folder of any storage volume,
 * pulls a package name out of such a path, and adjusts separators and casing. Before API 31, as
 * judged by SdkVersionUtil, the Android/obb folder also counts. isInAndroidDataPath builds its
 * volume prefixes once from StorageVolumeHelper using ensureTrailingSeparator. It keeps them in a
 * static list shared by all later calls.
 */
package zenletra.sdk;

import zenletra.StorageVolumeHelper;

import clear.sdk.SdkVersionUtil;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class AndroidPathUtils {
    /**
     * Holds lower-cased "<volume>/android/" prefixes, filled on the first call that has a non-null
     * context and a non-empty path, and not rebuilt afterwards. If that first volume list is
     * empty, every later call returns false.
     */
    private static ArrayList<String> androidRootPrefixes = null;

    /**
     * Comparison is case-insensitive. With volume "/storage/emulated/0",
     * "/storage/emulated/0/Android/data/com.x" matches. The obb folder also counts only when
     * SdkVersionUtil.isSdk31OrLater() is false.
     */
    public static boolean isInAndroidDataPath(Context context, String str) {
        if (TextUtils.isEmpty(str) || context == null) {
            return false;
        }
        if (androidRootPrefixes == null) {
            androidRootPrefixes = new ArrayList<>();
            Iterator it = StorageVolumeHelper.getVolumePaths(context).iterator();
            while (it.hasNext()) {
                androidRootPrefixes.add((ensureTrailingSeparator((String) it.next()) + "android/").toLowerCase());
            }
        }
        if (androidRootPrefixes.isEmpty()) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        // Acts as a cheap pre-filter: a path with no "android/" anywhere cannot match any prefix,
        // so the loop is skipped.
        if (!lowerCase.contains("android/")) {
            return false;
        }
        Iterator it2 = androidRootPrefixes.iterator();
        while (it2.hasNext()) {
            String str2 = (String) it2.next();
            // The exact match covers the folder itself. The separator in the startsWith form keeps
            // siblings such as ".../android/database" from matching.
            if (lowerCase.startsWith(str2 + "data" + File.separator) || lowerCase.equals(str2 + "data")) {
                return true;
            }
            if (!SdkVersionUtil.isSdk31OrLater()) {
                if (lowerCase.startsWith(str2 + "obb" + File.separator) || lowerCase.equals(str2 + "obb")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the segment two places after an "android" segment (any case) when the segment
     * between them is exactly "data". For example, "/storage/emulated/0/Android/data/com.x/files"
     * gives "com.x". It returns "" when no such triple exists or on any exception, including a
     * null path.
     */
    public static String getPackageNameFromPath(String str) {
        try {
            String[] split = str.split(File.separator);
            for (int i = 0; i < split.length; i++) {
                if (split[i].equalsIgnoreCase("android") && i + 2 < split.length && split[i + 1].equals("data")) {
                    return split[i + 2];
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String ensureTrailingSeparator(String str) {
        return (str == null || str.isEmpty() || str.endsWith(File.separator)) ? str : str + File.separator;
    }

    /**
     * Only the lower-case "/android/data" form is rewritten, so other casings stay as they are. A
     * null input reaches the catch and is returned unchanged.
     */
    public static String normalizeAndroidDataCase(String str) {
        try {
            return str.replace("/android/data", "/Android/data");
        } catch (Exception e) {
            return str;
        }
    }
}
