/*
 * Maps file-system paths to Storage Access Framework document and tree URIs. Both builders first
 * resolve the storage volume that holds the path through ExternalStorageUtils. They then pick a
 * form by volume and SDK level: on the primary volume, SDK 32 and later key on a segment extracted
 * by PathUtils, SDK 31 uses a fixed document root, and other cases format the volume UUID. When no
 * volume matches, buildRootDocumentId returns an empty string and getDocumentUri returns
 * Uri.EMPTY.
 */
package zenletra;

import clear.sdk.PathUtils;

import clear.sdk.SdkVersionUtil;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class DocumentUriUtils {

    private static final String TAG = AppEnv.isDebug() ? "SAF_UriUtils"
            : DocumentUriUtils.class.getSimpleName();

    private static final String fileUriFormat = StringDecoder.decode("");
    private static final String documentRootUri = StringDecoder.decode("");
    public static final String prefix = StringDecoder.decode("");
    public static final String suffix = StringDecoder.decode("");
    public static final String storageRootUri = StringDecoder.decode("");

    static Uri buildTreeUri(String storageRootUri, String rootId) {
        return new Uri.Builder().scheme("content")
                .authority(storageRootUri).appendPath("tree")
                .appendPath(rootId).build();
    }

    /**
     * The result starts with the volume UUID and a colon. On the primary volume it appends
     * Android/data from SDK 31, and a slash plus the extracted segment from SDK 32. For example,
     * uuid U with both checks passing gives U:Android/data/<segment>.
     */
    public static String buildRootDocumentId(String filepath) {
        String documentId = "";

        StorageVolumeHelper.StorageVolumeItem volumeItem = ExternalStorageUtils.findVolumeForPath(AppEnv.getContext(), filepath, false);

        if (volumeItem != null && volumeItem.uuid != null) {
            documentId = volumeItem.uuid + ":";
            if (volumeItem.primary) {
                if (SdkVersionUtil.isSdk31OrLater()) {
                    documentId += "Android/data";
                }

                if (SdkVersionUtil.isSdk32OrLater()) {
                    final String relativePath = PathUtils.extractSegment(filepath);
                    documentId += "/" + relativePath;
                }
            }
            if (AppEnv.isDebug()) {
                String message = "buildRootId documentId:" + documentId;
            }
        }
        return documentId;
    }

    public static Uri getDocumentUri(String filepath) {
        File file = new File(filepath);
        // Normalised to absolute form and stripped of a trailing slash so the comparison and
        // substring against volumeItem.path below line up.
        filepath = file.getAbsolutePath();
        if (filepath.endsWith("/")) {
            filepath = filepath.substring(0, filepath.length() - 1);
        }

        StorageVolumeHelper.StorageVolumeItem volumeItem = ExternalStorageUtils.findVolumeForPath(AppEnv.getContext(), filepath, true);
        if (volumeItem != null) {
            String rooturi;
            String clearPath;
            // The SDK 32 check comes first, so the SDK 31 branch only handles primary volumes that
            // fail it.
            if (volumeItem.primary && SdkVersionUtil.isSdk32OrLater()) {
                rooturi = prefix + PathUtils.extractSegment(filepath) + suffix;
                clearPath = PathUtils.cleanPath(filepath);
            } else if (volumeItem.primary && SdkVersionUtil.isSdk31OrLater()) {
                rooturi = documentRootUri;
                clearPath = PathUtils.cleanPath(filepath);
            } else {
                // Non-primary volumes keep the raw path, and the UUID is substituted twice into
                // the format.
                rooturi = String.format(fileUriFormat, volumeItem.uuid, volumeItem.uuid);
                clearPath = filepath;
            }
            // Drops the volume root and its following separator, then encodes the remaining
            // slashes. For example, root /storage/X with path /storage/X/a/b appends a%2Fb to
            // rooturi.
            if (!TextUtils.equals(clearPath, volumeItem.path)) {
                // path separators below the volume root are percent-encoded
                return Uri.parse(rooturi + clearPath.substring(volumeItem.path.length() + 1).replace("/", "%2F"));
            } else if (volumeItem.uuid != null) {
                // Reached only when the path is the volume root itself, and then only when the
                // UUID is known.
                return Uri.parse(rooturi);
            } else {
                AppEnv.isDebug();
            }
        }
        return Uri.EMPTY;
    }

    /**
     * Matches by message text; a null message makes contains throw, which is caught, so the result
     * is false.
     */
    public static boolean isNotDescendantError(Exception e) {
        try {
            if (e.getMessage().contains("not a descendant")) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
