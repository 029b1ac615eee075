/*
 * Converts a filesystem path into a storage-access Uri. toUri finds the storage volume holding the
 * path and picks a prefix from whether that volume is primary and from the SDK level. It then
 * appends the part of the path below the volume root, or returns Uri.EMPTY when no volume matches.
 */
package zenletra.sdk;

import zenletra.StorageVolumeHelper;

import clear.sdk.SdkVersionUtil;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/*
 * 文件路径转uri相关类
 */
public class SafUriUtils {
    private static final String TAG = AppContextHolder.isDebug() ? "SAF_UriUtils" : SafUriUtils.class.getSimpleName();
    private static final String formatString = Base64Utils.decode("");
    private static final String rootPrefix = Base64Utils.decode("");
    public static final String pathPrefix = Base64Utils.decode("");
    public static final String pathSuffix = Base64Utils.decode("");
    public static final String rootPath = Base64Utils.decode("");


    public static boolean isNotDescendantError(Exception e) {
        try {
            // A null message makes contains throw; the catch swallows that, so the method returns
            // false instead of propagating.
            if (e instanceof SecurityException && e.getMessage().contains("not a descendant")) {
                return true;
            }
        } catch (Exception e2) {
        }
        return false;
    }

    public static Uri toUri(String path) {
        // A trailing slash is stripped so that the volume-root path compares equal with the
        // volume's own path below.
        String filePath = new File(path).getAbsolutePath();
        if (filePath.endsWith("/")) {
            filePath = filePath.substring(0, filePath.length() - 1);
        }
        StorageVolumeHelper.StorageVolumeItem volume = StorageFileUtils.getVolumeForPath(AppContextHolder.getContext(), filePath, true);
        if (volume != null) {
            // 根据存储卷和系统版本选择uri前缀
            String prefix;
            // The newer SDK test comes first so that it wins on the primary volume, and its prefix
            // embeds the package name taken from the path; non-primary volumes feed their uuid
            // twice into the format.
            if (volume.primary && SdkVersionUtil.isSdk32OrLater()) {
                prefix =  pathPrefix + (AndroidPathUtils.getPackageNameFromPath(filePath) + pathSuffix);
                filePath = AndroidPathUtils.normalizeAndroidDataCase(filePath);
            } else if(volume.primary && SdkVersionUtil.isSdk31OrLater()) {
                prefix = rootPrefix;
                filePath = AndroidPathUtils.normalizeAndroidDataCase(filePath);
            }else {
                String format = formatString;
                prefix = String.format(format, new Object[]{volume.uuid, volume.uuid});
            }
            // For a path below the root, the text after the root and its separator is appended;
            // for example, root "/storage/X" with path "/storage/X/a" gives "a".
            if (!TextUtils.equals(filePath, volume.path)) {
                String substring = filePath.substring(volume.path.length() + 1);
                return Uri.parse(prefix + substring.replace("/", ""));
            }
            // A path equal to the volume root maps to the bare prefix only when the volume has a
            // uuid; otherwise it falls through to Uri.EMPTY.
            if (volume.uuid != null) {
                return Uri.parse(prefix);
            }
            AppContextHolder.isDebug();
        }
        return Uri.EMPTY;
    }

}
