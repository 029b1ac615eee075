/*
 * Static helpers for path strings: append a separator, substitute a decoded substring, pick the
 * segment that follows two named segments, and test whether a path lies under fixed subdirectories
 * of any storage volume. baseDir and safePrefixes are filled on first use and only reassigned
 * while null, so later changes to storage roots or volumes are not reflected.
 */
package clear.sdk;

import zenletra.StorageVolumeHelper;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.util.ArrayList;

public class PathUtils {
    private static ArrayList<String> safePrefixes;
    private static String baseDir;

    /**
     * Null and empty paths come back unchanged; otherwise "/a" becomes "/a/" and "/a/" stays as it
     * is.
     */
    public static String addTrailingSeparator(String path) {
        if (path != null && !path.isEmpty() && !path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        return path;
    }

    /**
     * Replaces every occurrence of one decoded substring with another; on failure, such as a null
     * path, the input is returned as it was.
     */
    public static String cleanPath(String path) {
        try {
            path = path.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * For segments [.., A, B, C, ..], where A matches the first decoded name ignoring case and B
     * equals the second exactly, returns C for the first such match. The index+2 bound prevents
     * reading past the end. It returns "" when there is no match or the path is null.
     */
    public static String extractSegment(String path) {
        try {
            String[] parts = path.split(File.separator);

            for (int index = 0; index < parts.length; ++index) {
                String part = parts[index];

                if (part.equalsIgnoreCase(StringDecoder.decode("")) &&
                        index + 2 < parts.length && parts[index + 1].equals(StringDecoder.decode(""))) {
                    return parts[index + 2];
                }
            }
        } catch (Exception ex) {
        }

        return "";
    }

    public static String getBaseDir() {
        if (baseDir == null) {
            baseDir = StoragePaths.getRootPath() + File.separator + StringDecoder.decode("");
        }

        return baseDir;
    }

    /**
     * Returns false for an empty path or a null context. Both the prefixes and the path are
     * lower-cased, so matching ignores case. A path must contain a decoded marker before any
     * prefix is tried.
     */
    public static boolean isAllowedPath(Context context, String path) {
        if (!TextUtils.isEmpty(path) && context != null) {
            // Prefixes are built once from the storage volumes and kept lower-cased
            if (safePrefixes == null) {
                safePrefixes = new ArrayList<>();

                for (String volume : StorageVolumeHelper.getVolumePaths(context)) {
                    String prefix = addTrailingSeparator(volume) + StringDecoder.decode("");
                    safePrefixes.add(prefix.toLowerCase());
                }
            }

            // The assignment inside the condition lower-cases path for the loop below.
            if (!safePrefixes.isEmpty() && (path = path.toLowerCase()).contains(StringDecoder.decode(""))) {
                for (String safePrefix : safePrefixes) {
                    if (path.startsWith(safePrefix + StringDecoder.decode("") + File.separator) ||
                            path.equals(safePrefix + StringDecoder.decode("")) ||
                            (!SdkVersionUtil.isSdk31OrLater() &&
                             (path.startsWith(safePrefix + StringDecoder.decode("") + File.separator) ||
                              path.equals(safePrefix + StringDecoder.decode(""))))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * A null path throws NullPointerException.
     */
    public static boolean isSpecialPath(String path) {
        return path.contains(StringDecoder.decode("")) ||
               path.contains(StringDecoder.decode(""));
    }
}
