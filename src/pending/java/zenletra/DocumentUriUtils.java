package zenletra;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class DocumentUriUtils {

    private static final String TAG = AppEnv.isDebug() ? "SAF_UriUtils"
            : DocumentUriUtils.class.getSimpleName();

    private static final String fileUriFormat = TextDecoder.decode("");
    private static final String documentRootUri = TextDecoder.decode("");
    public static final String prefix = TextDecoder.decode("");
    public static final String suffix = TextDecoder.decode("");
    public static final String storageRootUri = TextDecoder.decode("");

    static Uri buildTreeUri(String storageRootUri, String rootId) {
        return new Uri.Builder().scheme("content")
                .authority(storageRootUri).appendPath("tree")
                .appendPath(rootId).build();
    }

    public static String buildRootDocumentId(String filepath) {
        String documentId = "";

        StorageVolumes.StorageVolumeItem volumeItem = ExternalStorageUtils.findVolumeForPath(AppEnv.getContext(), filepath, false);

        if (volumeItem != null && volumeItem.uuid != null) {
            documentId = volumeItem.uuid + ":";
            if (volumeItem.isDefaultStorageVolume) {
                if (DocumentPathUtils.requiresAndroidDataPrefix()) {
                    documentId += "Android/data";
                }

                if (DocumentPathUtils.requiresSafPathEncoding()) {
                    final String relativePath = PathUtils.toDocumentPath(filepath);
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
        filepath = file.getAbsolutePath();
        if (filepath.endsWith("/")) {
            filepath = filepath.substring(0, filepath.length() - 1);
        }

        StorageVolumes.StorageVolumeItem volumeItem = ExternalStorageUtils.findVolumeForPath(AppEnv.getContext(), filepath, true);
        if (volumeItem != null) {
            String rooturi;
            String clearPath;
            if (volumeItem.isDefaultStorageVolume && DocumentPathUtils.requiresSafPathEncoding()) {
                rooturi = prefix + PathUtils.toDocumentPath(filepath) + suffix;
                clearPath = PathUtils.toRelativePath(filepath);
            } else if (volumeItem.isDefaultStorageVolume && DocumentPathUtils.requiresAndroidDataPrefix()) {
                rooturi = documentRootUri;
                clearPath = PathUtils.toRelativePath(filepath);
            } else {
                rooturi = String.format(fileUriFormat, volumeItem.uuid, volumeItem.uuid);
                clearPath = filepath;
            }
            if (!TextUtils.equals(clearPath, volumeItem.path)) {
                // path separators below the volume root are percent-encoded
                return Uri.parse(rooturi + clearPath.substring(volumeItem.path.length() + 1).replace("/", "%2F"));
            } else if (volumeItem.uuid != null) {
                return Uri.parse(rooturi);
            } else {
                AppEnv.isDebug();
            }
        }
        return Uri.EMPTY;
    }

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
