/*
 * Chooses between a cached stream and a lock-protected lookup depending on SdkConfig2. On the
 * locked path, missing files are first copied from assets. The internal copy is used only when its
 * version number is at least the asset's; otherwise, or on any failure, the asset itself is
 * opened. One static ProcessFileLock is shared by every call in the process, and getHandle exposes
 * it.
 */
package clear.sdk;

import android.content.Context;

import com.obraren.step_obraren.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import unnamed.ProcessFileLock;

/**
 * Opens SDK resources from the app's files directory, falling back to the assets.
 */
public class ResourceLoader {
    /**
     * Created once when the class loads and reused by every locked call through getHandle.
     */
    private static final ProcessFileLock handle = new ProcessFileLock( StringDecoder.decode(
            ""));

    /**
     * Returns null when the lock is not acquired or anything on the locked path throws. The lock
     * is released in finally whether or not the body succeeded. The acquire call passes false and
     * 30000, and a false result is turned into an exception so it joins the same null path.
     */
    public static final InputStream openResource(final Context context, final String resourceName) {
        InputStream inputStream = null;
        if (!SdkConfig2.getInstance().isCollectEnabled()) {
            inputStream = SdkUtils.openCachedStream(context, resourceName);
        } else {
            ProcessFileLock handle = null;
            try {
                handle = getHandle();
                if (handle.acquire(context, false, 30000)) {
                    inputStream = openFromFilesOrAssets(context, resourceName);
                } else {
                    throw new RuntimeException();
                }
            } catch (final Throwable t) {
                inputStream = null;
            } finally {
                if (handle != null) {
                    handle.release();
                }
            }
        }
        return inputStream;
    }

    private static final InputStream openFromFilesOrAssets(final Context context, final String resourceName) {
        InputStream inputStream = null;

        // Copy failures are swallowed so that the version check and the asset fallback still run.
        final File file = new UriFile(context.getFilesDir().getAbsolutePath(), resourceName);
        try {
            if (!file.exists()) {
                SdkUtils.copyAssetToFile(context, resourceName, file);
            }
            // A companion file, named resourceName plus a decoded suffix, is copied from assets in
            // the same way but is not opened here.
            final String bkFileName = resourceName + StringDecoder.decode(
                    "");
            final File file_bk = new UriFile(context.getFilesDir().getAbsolutePath(), bkFileName);
            if (!file_bk.exists()) {
                SdkUtils.copyAssetToFile(context, bkFileName, file_bk);
            }
        } catch (final Throwable t) {

        }

        final long ver1 = SdkUtils.readInternalFileLong(context, resourceName);
        final long ver2 = SdkUtils.readAssetLong(context, resourceName);
        // Ties favor the internal file: versions 5 and 5 read the file, while 4 and 5 go straight
        // to the asset.
        if (ver1 >= ver2) {
            // A file that is empty or larger than 262144 bytes gives null here, so openFileInput
            // is tried next.
            final byte[] data = readFileBytes(file.getAbsolutePath(), null);
            if (data != null) {
                inputStream = new ByteArrayInputStream(data);
            }
            if (inputStream == null) {
                try {
                    inputStream = context.openFileInput(resourceName);
                } catch (final Throwable t) {

                }
            }
        }

        if (inputStream == null) {
            try {
                inputStream = context.getAssets().open(resourceName);
            } catch (final Exception e) {

            }
        }
        return inputStream;
    }


    public static final ProcessFileLock getHandle() {
        return handle;
    }


    // Reads files of at most 256 KB; the flag is set once the size was checked.
    private static final byte[] readFileBytes(final String fileUri, final boolean[] isLargeFile) {
        if (isLargeFile != null) {
            isLargeFile[0] = false;
        }
        byte[] ret = null;
        InputStream fin = null;
        try {
            final File file = new UriFile(fileUri);
            if (file.isFile()) {
                // An empty file is treated like an oversized one: it returns no data and sets the
                // flag.
                if (file.length() == 0 || file.length() > 262144L) {
                    if (isLargeFile != null) {
                        isLargeFile[0] = true;
                    }
                    return ret;
                }
                final byte[] buf = new byte[(int) file.length()];
                fin = FileStreams.openInputStream(fileUri);
                int pos = 0;
                while (true) {

                    // Loops because one read may return fewer bytes than requested. If the file
                    // ends early, the rest of buf stays zero.
                    final int count = fin.read(buf, pos, buf.length - pos);
                    if (count == -1 || (pos += count) >= buf.length)
                        break;

                }
                ret = buf;
                // Also set on success, so a false flag means the path was not a regular file or an
                // exception occurred before the size check.
                if (isLargeFile != null) {
                    isLargeFile[0] = true;
                }
            }
        } catch (final Throwable e) {
            ret = null;
        } finally {
            SdkUtils.closeQuietly(fin);
        }
        return ret;
    }
}
