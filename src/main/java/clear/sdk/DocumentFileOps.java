/*
 * Performs file-system operations (creating directories, deleting, renaming, moving and copying)
 * on storage volumes, using the Android document provider API when plain java.io access fails or
 * cannot be used. Volume lists come from StoragePaths and are cached by getVolumes, and
 * findVolumeForPath maps a path to its volume before most provider calls. deletePath, renameFile,
 * moveFileViaSaf and findVolumeByName first confirm access through hasStorageAccess, whose outcome
 * initStorageAccess caches. Several entry points lock the class object; the lock is reentrant, so
 * nested calls such as canWriteTo into findVolumeByName into getVolumes do not block each other.
 * moveFile chains a provider move, copyFile and deletion, and copyFile uses provider clients
 * cached per authority.
 */
package clear.sdk;

import zenletra.ListUtils;

import zenletra.IoUtils;

import android.annotation.SuppressLint;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.OperationCanceledException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.system.Os;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Suppresses lint API-level warnings for the whole class; the only explicit platform version check
 * is the LOLLIPOP test in initStorageAccess.
 */
@SuppressLint("NewApi")
public class DocumentFileOps {
    /**
     * Access state read and written only inside initStorageAccess under the class lock. Once it
     * holds 1 it is never reset, so access stays denied for the life of the process.
     */
    private static int           storageInitState;
    /**
     * Last volume list loaded by getVolumes. It is volatile so any reader sees the latest assigned
     * list, though every shown access goes through getVolumes under the class lock.
     */
    private static volatile List<StoragePaths.PathInfo> cachedVolumes;
    private static final    boolean       assertionsOff  = true;
    /**
     * Provider clients keyed by URI authority. getProviderClient fills it lazily, so repeated
     * copies through the same provider reuse one client.
     */
    private static final    Map<String, ContentProviderClient> providerClients = new HashMap<>();


    /**
     * Returns the cached volume list. It loads the list from StoragePaths.getPathInfos when
     * nothing is cached yet or when refresh is false. With refresh true and a list already cached,
     * the cached list is returned unchanged. The class lock keeps the check and the assignment
     * together.
     */
    public static List<StoragePaths.PathInfo> getVolumes(Context context, boolean refresh) {
        synchronized (DocumentFileOps.class) {
            if (cachedVolumes == null || !refresh) {
                cachedVolumes = StoragePaths.getPathInfos(context);
            }
            return cachedVolumes;
        }
    }

    /**
     * Creates dir and any missing ancestors, and returns true when dir ends up as an existing
     * directory. It returns false on null arguments, when no known volume contains the path, when
     * the path already exists as a non-directory, when any segment cannot be created, or on any
     * throwable.
     */
    public static boolean mkdirsSafe(Context context, UriFile dir) {
        if (context == null || dir == null) {
            if (SdkConfig.isSecondaryFlag()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                builder.append(dir == null ? null : dir.getAbsolutePath());
                builder.append(StringDecoder.decode(""));
                builder.toString();
            }
            return false;
        }
        final String dirPath = dir.getAbsolutePath();
        StoragePaths.PathInfo volume =  findVolumeForPath(context, dirPath, true);
        if (null == volume) {
            if (SdkConfig.isSecondaryFlag()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                builder.append(dirPath);
                builder.append(StringDecoder.decode(""));
                builder.toString();
            }
            return false;
        }
        if (SdkConfig.isSecondaryFlag()) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
            builder.append(dir.exists());
            builder.append(StringDecoder.decode(""));
            builder.append(dirPath);
            builder.toString();

            builder = new StringBuilder(StringDecoder.decode(""));
            builder.append(dir.isDirectory());
            builder.toString();
        }
        // An existing path is not recreated, and the result only reports whether it is a
        // directory, so an existing regular file yields false.
        if (dir.exists()) {
            return dir.isDirectory();
        }
        try {
            // Collect the missing path segments, then create them one by one from the top
            LinkedList<String> subPathList = new LinkedList<>();
            // Walks upward until it reaches an existing ancestor. Each name is pushed to the
            // front, so the list runs from outermost to innermost. Example: with /a existing and
            // dir /a/b/c, the list becomes [b, c] and dir ends as /a.
            while (!dir.exists()) {
                subPathList.addFirst(dir.getName());
                dir = new UriFile(dir.getParent());
            }
            for (String subPath : subPathList) {
                // Each segment is built on the directory created before it, so for [b, c] this
                // creates /a/b and then /a/b/c. Creation goes through
                // StorageAccessUtils.createFileUri with a fixed type string rather than through
                // java.io.
                UriFile fullPath = new UriFile(dir.getAbsolutePath() + File.separator + subPath);
                Uri subDir = StorageAccessUtils.createFileUri(context, fullPath.getAbsolutePath(), StringDecoder.decode(""));
                // A null URI means the segment was not created. Segments already created stay in
                // place when the method returns false.
                if (null == subDir) {
                    if (SdkConfig.isSecondaryFlag()) {
                        final StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                        builder.append(fullPath.getAbsolutePath());
                        builder.append(StringDecoder.decode(""));
                        builder.append(subPath);
                        builder.append(StringDecoder.decode(""));
                        builder.toString();
                    }
                    return false;
                }
                // Advances the base so the next segment nests inside the one just created.
                dir = fullPath;
            }
            return true;
        } catch (Throwable e) {
            if (SdkConfig.isSecondaryFlag()) {
                StringDecoder.decode("");
            }
            return false;
        }
    }

    /**
     * Deletes a file or a directory tree under the class lock. It returns false on a null context,
     * an empty path, missing storage access or an unknown volume; otherwise the path decides
     * between one provider call and a recursive walk.
     */
    public static boolean deletePath(Context context, String filePath, CursorUtil.Canceller listener) {
        synchronized (DocumentFileOps.class) {
            if (context == null || TextUtils.isEmpty(filePath)) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(filePath);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return false;
            }
            if (!hasStorageAccess(context)) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(filePath);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return false;
            }
            StoragePaths.PathInfo volume = findVolumeForPath(context, filePath, true);
            if (volume == null) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(filePath);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return false;
            } else {
                if (SdkConfig.isSecondaryFlag()) {
                    new StringBuilder(StringDecoder.decode(""))
                            .append(volume.toString()).toString();
                }
                ContentResolver resolver = context.getContentResolver();
                boolean result;
                // When SdkVersionUtil.canAccessPath approves the path, one deleteDocument call on
                // the path's document URI removes the whole entry, and any exception there becomes
                // false. Otherwise deleteRecursive removes the children one by one through the
                // provider.
                if (SdkVersionUtil.canAccessPath(filePath)) {
                    try {
                        result = DocumentsContract.deleteDocument(resolver, FileUriUtils.toUri(filePath));
                    } catch (Exception e) {
                        if (SdkConfig.isSecondaryFlag()) {
                            StringDecoder.decode("");
                        }
                        result = false;
                    }
                } else {
                    result = deleteRecursive(new UriFile(filePath), resolver, volume, listener);
                }
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(result);
                    builder.append(StringDecoder.decode(""));
                    builder.append(filePath);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return result;
            }
        }
    }

    /**
     * Renames file inside its current parent directory. A plain File.renameTo is tried first. Only
     * when it returns false or throws does the method check storage access and the volume, then
     * ask the provider through renameDocument. The rename counts as successful when renameDocument
     * returns a non-null URI.
     */
    public static boolean renameFile(Context context, File file, String newName) {
        if (context == null || file == null) {
            if (SdkConfig.isSecondaryFlag()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                builder.append(file == null ? null : file.getAbsolutePath());
                builder.append(StringDecoder.decode(""));
                builder.toString();
            }
            return false;
        } else {
            String fromPath = file.getAbsolutePath();
            try {
                File actFile = new File(fromPath);
                // The destination keeps the original parent, so newName is treated as a name
                // within the same directory.
                File dstFile = new File(file.getParent(), newName);
                if (actFile.renameTo(dstFile)) {
                    return true;
                }
            } catch (Exception e) {
                if (SdkConfig.isSecondaryFlag()) {
                    new StringBuilder(StringDecoder.decode(""))
                            .append(e).toString();
                }
            }
            // Storage access and the volume are checked only for the provider fallback, not for
            // the plain rename above.
            if (!hasStorageAccess(context)) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(fromPath);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return false;
            }
            StoragePaths.PathInfo volume = findVolumeForPath(context, fromPath, true);
            if (volume == null) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(fromPath);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return false;
            } else {
                try {
                    Uri newFileUri = DocumentsContract.renameDocument(context.getContentResolver(), FileUriUtils.toUri(file.getAbsolutePath()), newName);
                    if (newFileUri == null) {
                        if (SdkConfig.isSecondaryFlag()) {
                            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                            builder.append(file.getAbsolutePath());
                            builder.append(StringDecoder.decode(""));
                            builder.toString();
                        }
                        return false;
                    } else {
                        if (SdkConfig.isSecondaryFlag()) {
                            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                            builder.append(newFileUri.toString());
                            builder.append(StringDecoder.decode(""));
                            builder.toString();
                        }
                        return true;
                    }
                } catch (Throwable e) {
                    return false;
                }
            }
        }
    }

    /**
     * Moves srcFile into dstFile's parent through DocumentsContract.moveDocument, after making
     * sure that parent exists. Only the destination's parent goes into the call; dstFile's own
     * name is not passed, so the moved document keeps the source's name. Returns false on a failed
     * precondition, a null result or any throwable.
     */
    public static boolean moveFileViaSaf(Context context, UriFile srcFile, UriFile dstFile) {
        if (context == null || srcFile == null) {
            if (SdkConfig.isSecondaryFlag()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                builder.append(srcFile == null ? null : srcFile.getAbsolutePath());
                builder.append(StringDecoder.decode(""));
                builder.toString();
            }
            return false;
        } else {
            // A missing destination parent is created with UriFile.mkdirs before any access check.
            // If that fails, the move is abandoned.
            UriFile dstParentFile = dstFile.parentDir();
            if (!dstParentFile.exists()) {
                if (!dstParentFile.mkdirs()) {
                    return false;
                }
            }
            String fromPath = srcFile.getAbsolutePath();
            if (!hasStorageAccess(context)) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(fromPath);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return false;
            }
            // The volume lookup checks the source path only.
            StoragePaths.PathInfo volume = findVolumeForPath(context, fromPath, true);
            if (volume == null) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(fromPath);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return false;
            } else {
                try {
                    ContentResolver resolver = context.getContentResolver();
                    Uri srcParentUri = FileUriUtils.toUri(srcFile.getParent());
                    Uri dstParentUri = FileUriUtils.toUri(dstFile.getParent());
                    // The source document URI comes from srcFile.getUri(), while both parent URIs
                    // are derived from paths by FileUriUtils.toUri.
                    Uri newFileUri = DocumentsContract.moveDocument(resolver, srcFile.getUri(), srcParentUri, dstParentUri);
                    if (newFileUri == null) {
                        if (SdkConfig.isSecondaryFlag()) {
                            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                            builder.append(srcFile.getAbsolutePath());
                            builder.append(StringDecoder.decode(""));
                            builder.toString();
                        }
                        return false;
                    } else {
                        if (SdkConfig.isSecondaryFlag()) {
                            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                            builder.append(newFileUri.toString());
                            builder.append(StringDecoder.decode(""));
                            builder.toString();
                        }
                        return true;
                    }
                } catch (Throwable e) {
                    return false;
                }
            }
        }
    }

    /**
     * Tries the provider move first. When that fails, it copies srcFile to dstFile and then
     * deletes the source, first with UriFile.delete and, if that returns false, with deletePath.
     * If the copy fails, the source is left untouched and the result is false. Otherwise the
     * result is true only when the copy verified and one of the deletions succeeded.
     */
    public static boolean moveFile(Context context, UriFile srcFile, UriFile dstFile, CursorUtil.Canceller listener) {
        boolean result = moveFileViaSaf(context, srcFile, dstFile);
        if (result) {
            return result;
        } else {
            result = copyFile(context, srcFile, dstFile, listener);
            if (result) {
                if (srcFile.delete()) {
                    result = true;
                } else {
                    result = deletePath(context, srcFile.getPath(), listener);
                }
            }
            return result;
        }
    }

    /**
     * Acquires a client for the authority. A null result becomes a RemoteException carrying the
     * authority, so callers never receive a null client.
     */
    private static ContentProviderClient acquireProviderClient(ContentResolver resolver, String authority) throws RemoteException {
        ContentProviderClient client = resolver.acquireContentProviderClient(authority);
        if (client == null) {
            throw new RemoteException(StringDecoder.decode("") + authority);
        } else {
            return client;
        }
    }

    /**
     * Deletes file and everything beneath it through the provider, children before their
     * directory, so a directory is only deleted after all its children succeeded. Null or already
     * missing entries count as success. Returns false on cancellation, on the first failed child,
     * or when the provider delete fails or throws. Entries handled before a failure stay deleted.
     */
    private static boolean deleteRecursive(File file, ContentResolver resolver, StoragePaths.PathInfo volume, CursorUtil.Canceller listener) {
        if (file == null) {
            return true;
        } else if (!file.exists()) {
            return true;
        } else {
            boolean isOk = true;
            if (file.isDirectory()) {
                // listFiles can return null when the directory cannot be listed. The loop is then
                // skipped and the directory itself is still passed to the provider for deletion.
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        // Cancellation is checked before each child, so a cancel stops the walk
                        // between entries and makes the whole result false.
                        if (listener != null) {
                            boolean canceled = listener.isCancelled();
                            if (canceled) {
                                isOk = false;
                                break;
                            }
                        }
                        isOk = deleteRecursive(child, resolver, volume, listener);
                        if (!isOk) {
                            break;
                        }
                    }
                }
            }
            if (isOk) {
                String path = file.getAbsolutePath();
                try {
                    // Each entry's document URI is derived from its absolute path by
                    // FileUriUtils.toUri.
                    Boolean result = DocumentsContract.deleteDocument(resolver, FileUriUtils.toUri(path));
                    if (result == null) {
                        if (SdkConfig.isSecondaryFlag()) {
                            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                            builder.append(path);
                            builder.append(StringDecoder.decode(""));
                            builder.toString();
                        }
                        return false;
                    } else {
                        if (result) {
                            return true;
                        } else {
                            if (SdkConfig.isSecondaryFlag()) {
                                StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                                builder.append(path);
                                builder.append(StringDecoder.decode(""));
                                builder.toString();
                            }
                            return false;
                        }
                    }
                } catch (Throwable e) {
                    if (SdkConfig.isSecondaryFlag()) {
                        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                        builder.append(path);
                        builder.append(StringDecoder.decode(""));
                        builder.append(e);
                        builder.toString();
                    }
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Looks up a volume by a case-insensitive name match under the class lock and returns the
     * first match. It returns null when the input is null or empty, storage access is missing, the
     * volume list is empty, or no name matches. refresh is passed on to getVolumes.
     */
    public static StoragePaths.PathInfo findVolumeByName(Context context, String name, boolean refresh) {
        synchronized (DocumentFileOps.class) {
            if (context == null || TextUtils.isEmpty(name)) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(name);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return null;
            }
            if (!hasStorageAccess(context)) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(name);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return null;
            }
            StoragePaths.PathInfo result = null;
            List<StoragePaths.PathInfo> infos = getVolumes(context, refresh);
            if (infos != null && infos.size() != 0) {
                for (StoragePaths.PathInfo info: infos) {
                    if (info.name.equalsIgnoreCase(name)) {
                        result = info;
                        break;
                    }
                }
                if (result == null) {
                    if (SdkConfig.isSecondaryFlag()) {
                        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                        builder.append(name);
                        builder.append(StringDecoder.decode(""));
                        builder.toString();
                    }
                    return null;
                } else {
                    if (SdkConfig.isSecondaryFlag()) {
                        new StringBuilder(StringDecoder.decode(""))
                                .append(result.toString()).toString();
                    }
                    return result;
                }
            } else {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                    builder.append(name);
                    builder.append(StringDecoder.decode(""));
                    builder.toString();
                }
                return null;
            }
        }
    }

    /**
     * Copies srcFile to dstFile. Each side independently prefers a plain stream and falls back to
     * a provider file descriptor. Exceptions during the copy are swallowed, and success is decided
     * afterwards only by comparing file lengths. On a length mismatch the destination is deleted
     * through deletePath.
     */
    private static boolean copyFile(Context context, UriFile srcFile, UriFile dstFile, CursorUtil.Canceller listener) {
        if (context == null || srcFile == null || dstFile == null) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            ParcelFileDescriptor dstFd;
            // With a missing source nothing is opened, and control goes straight to the length
            // check below.
            if (srcFile.exists()) {
                StoragePaths.PathInfo volume = findVolumeForPath(context, dstFile.getAbsolutePath(), true);
                // An existing destination is removed first: directly with File.delete when its
                // volume is unknown or primary, otherwise through deletePath.
                if (dstFile.exists()) {
                    if (volume == null || volume.primary) {
                        dstFile.delete();
                    } else {
                        deletePath(context, dstFile.getAbsolutePath(), listener);
                    }
                }
                ContentResolver resolver = context.getContentResolver();
                ParcelFileDescriptor srcFd;
                // srcFd stays null on the stream path. A non-null srcFd later marks that the
                // source was opened through the provider.
                try {
                    in = new FileInputStream(srcFile);
                    srcFd = null;
                } catch (Exception e) {
                    // Direct access failed, open through the document provider instead
                    Uri srcUri = FileUriUtils.toUri(srcFile.getAbsolutePath());
                    if (SdkConfig.isSecondaryFlag()) {
                        new StringBuilder(StringDecoder.decode(""))
                                .append(srcUri).toString();
                    }
                    ContentProviderClient srcProvider = getProviderClient(resolver, srcUri);
                    // The descriptor is opened with a fixed mode string. It is wrapped in
                    // AutoCloseInputStream, so closing the stream also closes srcFd.
                    srcFd = srcProvider.openFile(srcUri, StringDecoder.decode(""));
                    in = new ParcelFileDescriptor.AutoCloseInputStream(srcFd);
                }
                try {
                    out = new FileOutputStream(dstFile);
                    dstFd = null;
                } catch (Exception e) {
                    // Direct access failed, create the document and open it through the provider
                    Uri dstUri = FileUriUtils.toUri(dstFile.getAbsolutePath());
                    if (SdkConfig.isSecondaryFlag()) {
                        new StringBuilder(StringDecoder.decode(""))
                                .append(dstUri).toString();
                    }
                    // The destination document is created through StorageAccessUtils before the
                    // provider is asked to open it.
                    StorageAccessUtils.createDocument(context, dstFile, StringDecoder.decode(""));
                    ContentProviderClient dstProvider = getProviderClient(resolver, dstUri);
                    dstFd = dstProvider.openFile(dstUri, StringDecoder.decode(""));
                    out = new ParcelFileDescriptor.AutoCloseOutputStream(dstFd);
                }
                try {
                    // Preallocation runs only when both sides were opened through the provider,
                    // because it needs srcFd's stat size and dstFd's descriptor. Example: a 10 MB
                    // source on a file system that supports allocation reserves 10 MB on the
                    // destination before copying. A zero-size source or an unsupported descriptor
                    // skips this step, and exceptions here are ignored.
                    if ((srcFd != null) && (dstFd != null)) {
                        // Preallocate the source size on the destination
                        try {
                            final StorageManager storageManager = SdkConfig.getAppContext()
                                    .getSystemService(StorageManager.class);
                            final long srcSize = srcFd.getStatSize();
                            final FileDescriptor dstFdToDesc = dstFd.getFileDescriptor();
                            if (srcSize > 0L
                                    && storageManager
                                    .isAllocationSupported(dstFdToDesc)) {
                                storageManager.allocateBytes(dstFdToDesc, srcSize);
                            }
                        } catch (Exception e) {
                            if (SdkConfig.isSecondaryFlag()) {
                                new StringBuilder(StringDecoder.decode(""))
                                        .append(e).toString();
                            }
                        }
                    }
                    try {
                        // An OperationCanceledException from the copy is caught here. A partial
                        // destination then has a different length and is deleted by the length
                        // check below.
                        IoUtils.copyStream(in, out);
                    } catch (OperationCanceledException e) {
                        if (SdkConfig.isSecondaryFlag()) {
                            new StringBuilder(StringDecoder.decode(""))
                                    .append(e).toString();
                        }
                    }
                    // For a provider descriptor, the data is flushed to storage with fsync before
                    // the descriptor is closed.
                    if (dstFd != null) {
                        try {
                            Os.fsync(dstFd.getFileDescriptor());
                        } catch (Exception e) {
                            if (SdkConfig.isSecondaryFlag()) {
                                StringDecoder.decode("");
                            }
                        }
                    }
                    if (dstFd != null) {
                        try {
                            Os.close(dstFd.getFileDescriptor());
                        } catch (Exception e) {
                            if (SdkConfig.isSecondaryFlag()) {
                                new StringBuilder(StringDecoder.decode(""))
                                        .append(e).toString();
                            }
                        }
                    }
                    // checkError throws an IOException if the remote side of the source descriptor
                    // reported an error. It is caught below and affects the outcome only through
                    // the length comparison.
                    if (srcFd != null) {
                        srcFd.checkError();
                    }
                } catch (IOException e) {
                    if (SdkConfig.isSecondaryFlag()) {
                        new StringBuilder(StringDecoder.decode(""))
                                .append(e).toString();
                    }
                }
            }
        } catch (Throwable t) {
            if (SdkConfig.isSecondaryFlag()) {
                StringDecoder.decode("");
            }
        } finally {
            // Both streams are closed in the finally block whatever happened, with close failures
            // ignored; out is closed before in.
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable tt) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable tt) {
                }
            }
        }
        // The length comparison is the whole success test. Example: a 4096-byte source and a
        // 1024-byte destination after an interrupted copy mismatch, so the destination is deleted
        // and false is returned.
        long srcSize = srcFile.length();
        long dstSize = dstFile.length();
        if (SdkConfig.isSecondaryFlag()) {
            new StringBuilder(StringDecoder.decode(""))
                    .append(srcSize)
                    .append(StringDecoder.decode(""))
                    .append(dstSize).toString();
        }
        if (srcSize == dstSize) {
            if (SdkConfig.isSecondaryFlag()) {
                StringDecoder.decode("");
            }
            return true;
        } else {
            if (dstFile.exists()) {
                if (SdkConfig.isSecondaryFlag()) {
                    new StringBuilder(StringDecoder.decode(""))
                            .append(dstFile.length()).toString();
                }
                boolean delResult = deletePath(context, dstFile.getAbsolutePath(), listener);
                if (SdkConfig.isSecondaryFlag()) {
                    new StringBuilder(StringDecoder.decode(""))
                            .append(delResult).toString();
                }
            } else {
                if (SdkConfig.isSecondaryFlag()) {
                    StringDecoder.decode("");
                }
            }
            if (SdkConfig.isSecondaryFlag()) {
                StringDecoder.decode("");
            }
            return false;
        }
    }

    /**
     * Runs the access check once and caches its outcome in storageInitState under the class lock.
     * The state is set to 1 before checking, so old platforms stay denied without a recheck. A
     * success stores 2, and later calls then return true without running the check again.
     */
    private static boolean initStorageAccess(Context context) {
        synchronized(DocumentFileOps.class) {
            // 0: not checked, 1: check failed (before Android 5), 2: available
            if (storageInitState == 0) {
                storageInitState = 1;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (SdkConfig.isSecondaryFlag()) {
                        StringDecoder.decode("");
                    }
                    return false;
                }
                // The required permission is checked through PermissionChecker.
                if (!PermissionChecker.check(context, StringDecoder.decode(""))) {
                    storageInitState = 0; // checked again once the permission may be granted
                    return false;
                }
                storageInitState = 2;
            }
            return storageInitState == 2;
        }
    }

    /**
     * Returns the cached client for the URI's authority, acquiring and caching one on first use.
     * acquireProviderClient throws RemoteException instead of returning null, so a null is never
     * stored in the map.
     */
    public static ContentProviderClient getProviderClient(ContentResolver resolver, Uri uri) throws RemoteException {
        ContentProviderClient client = providerClients.get(uri.getAuthority());
        if (client == null) {
            client = acquireProviderClient(resolver, uri.getAuthority());
            providerClients.put(uri.getAuthority(), client);
        }
        if (!assertionsOff && client == null) {
            throw new AssertionError();
        } else {
            return client;
        }
    }

    /**
     * Returns true only when initStorageAccess succeeds. Any exception it throws is swallowed and
     * yields false.
     */
    public static boolean hasStorageAccess(Context context) {
        boolean isInited = false;
        synchronized (DocumentFileOps.class) {
            try {
                if (initStorageAccess(context)) {
                    isInited = true;
                }
                return isInited;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Reports whether the named volume is writable. findVolumeByName must find it,
     * StorageAccessUtils must report a persisted permission for it, and a probe document must be
     * both created and deleted through the provider. Any throwable yields false.
     */
    public static boolean canWriteTo(Context context, String volumnName) {
        synchronized (DocumentFileOps.class) {
            StoragePaths.PathInfo volume = findVolumeByName(context, volumnName, true);
            if (volume == null) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringDecoder.decode("");
                }
                return false;
            } else {
                if (StorageAccessUtils.hasPersistedPermission(context, volumnName)) {
                    // Probe write access by creating and deleting a temporary document
                    try {
                        // The probe's parent URI is built from the volume's rootId, then extended
                        // with that URI's second segment to address the root as a document.
                        Uri secondaryUri = FileUriUtils.buildUri(FileUriUtils.secondarySuffix, volume.rootId + StringDecoder.decode(""));
                        Uri secondaryDocUri = FileUriUtils.buildAppendedUri(secondaryUri, FileUriUtils.getSecondSegment(secondaryUri));
                        ContentResolver resolver = context.getContentResolver();
                        // The probe name begins with the current time in milliseconds, which makes
                        // a clash with an existing entry unlikely.
                        Uri testDoc = DocumentsContract.createDocument(resolver, secondaryDocUri, StringDecoder.decode(""), System.currentTimeMillis() + StringDecoder.decode(""));
                        if (testDoc == null){
                            if (SdkConfig.isSecondaryFlag()) {
                                StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                                builder.append(volumnName);
                                builder.append(StringDecoder.decode(""));
                                builder.toString();
                            }
                            return false;
                        }else {
                            Boolean deleteDoc = DocumentsContract.deleteDocument(resolver, testDoc);
                            if (deleteDoc == null){
                                if (SdkConfig.isSecondaryFlag()) {
                                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                                    builder.append(volumnName);
                                    builder.append(StringDecoder.decode(""));
                                    builder.toString();
                                }
                                return false;
                            }else if (!deleteDoc) {
                                if (SdkConfig.isSecondaryFlag()) {
                                    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                                    builder.append(volumnName);
                                    builder.append(StringDecoder.decode(""));
                                    builder.toString();
                                }
                                return false;
                            }
                        }
                    } catch (Throwable e) {
                        if (SdkConfig.isSecondaryFlag()) {
                            new StringBuilder(StringDecoder.decode(""))
                                    .append(volumnName)
                                    .append(StringDecoder.decode(""))
                                    .append(e).toString();
                        }
                        return false;
                    }
                    if (SdkConfig.isSecondaryFlag()) {
                        new StringBuilder(StringDecoder.decode(""))
                                .append(volumnName)
                                .append(StringDecoder.decode(""))
                                .toString();
                    }
                    return true;
                }else {
                    if (SdkConfig.isSecondaryFlag()) {
                        StringDecoder.decode("");
                    }
                    return false;
                }
            }
        }
    }

    /**
     * Returns the first cached volume whose name is a prefix of the path, or null when the list or
     * the path is empty or nothing matches. The path is lower-cased before the prefix test, and
     * list order decides when one volume name is a prefix of another.
     */
    public static StoragePaths.PathInfo findVolumeForPath(Context context, String path, boolean refresh) {
        List<StoragePaths.PathInfo> infos = getVolumes(context, refresh);
        if (ListUtils.isNullOrEmpty(infos) || TextUtils.isEmpty(path)) {
            return null;
        }
        for (StoragePaths.PathInfo info: infos) {
            if (path.toLowerCase().startsWith(info.name)) {
                return info;
            }
        }
        if (SdkConfig.isSecondaryFlag()) {
            new StringBuilder(StringDecoder.decode(""))
                    .append(path).toString();
        }
        return null;
    }
}
