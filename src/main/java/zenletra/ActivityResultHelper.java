package zenletra;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import zenletra.sdk.SafFile;
import zenletra.sdk.SafUtils;

/**
 * The Storage Access Framework steps around an activity result: taking the folder grant the user
 * picked, and creating documents under granted folders.
 */
public final class ActivityResultHelper {
    private ActivityResultHelper() {
    }

    /** Keeps the read and write grant of the picked folder; false when nothing was picked. */
    public static boolean isGranted(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return false;
        }
        try {
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static Uri createDocumentFile(Context context, SafFile file, String mimeType) {
        return SafUtils.createDocumentUri(context, file, mimeType);
    }

    /** Creates the document and opens it for reading; null when it cannot be made or opened. */
    public static ParcelFileDescriptor createDocument(Context context, String path, String mimeType) {
        Uri uri = SafUtils.createSafDocument(context, path, mimeType);
        if (uri == null) {
            return null;
        }
        try {
            return context.getContentResolver().openFileDescriptor(uri, "r");
        } catch (Exception e) {
            return null;
        }
    }
}
