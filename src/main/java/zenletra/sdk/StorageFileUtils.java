/*
 * Moves, copies, renames, creates directories for and deletes files on storage volumes through the
 * Storage Access Framework's DocumentsContract calls, often trying a plain java.io route first.
 * Paths are matched to a storage volume through a shared cached volume list (getVolumes, then
 * getVolumeForPath), and SAF use is gated by isSafSupported, whose provider check runs only on its
 * first call and is remembered in static state. moveFile tries moveDocument and falls back to
 * copyFile followed by deleting the source. copyFile opens each side directly or through a
 * ContentProviderClient cached per authority. Several methods lock on the class object around the
 * shared volume cache and init state.
 */
package zenletra.sdk;

import zenletra.CancellationChecker;

import zenletra.StorageVolumeHelper;

import zenletra.IoUtils;

import zenletra.ListUtils;

import clear.sdk.SdkVersionUtil;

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
 * 通过SAF对存储卷上的文件进行移动、复制、重命名、创建目录和删除
 */
@SuppressLint("NewApi")
public class StorageFileUtils {
    /**
     * Volume list shared by all callers; it is only written inside the synchronized block of
     * getVolumes, and readers take whatever list that block last stored.
     */
    private static volatile List<StorageVolumeHelper.StorageVolumeItem> volumeCache;
    // 按authority缓存已获取的ContentProviderClient
    private static final Map<String, ContentProviderClient> providerClients = new HashMap<>();

    /**
     * Returns the first volume, in list order, whose lowerPath is a string prefix of the
     * lowercased path, so a match needs lowerPath itself to be lowercase; for example
     * "/storage/ABCD-1234/Music/a.mp3" matches an item with lowerPath "/storage/abcd-1234".
     * Returns null for an empty path, an empty volume list or no match. getNew is passed straight
     * to getVolumes, where true reuses the cache.
     */
    public static StorageVolumeHelper.StorageVolumeItem getVolumeForPath(final Context context, final String filePath, boolean getNew) {
        StorageVolumeHelper.StorageVolumeItem volumeItem = null;
        List<StorageVolumeHelper.StorageVolumeItem> storageVolumes = getVolumes(context, getNew);
        if (!ListUtils.isNullOrEmpty(storageVolumes) && !TextUtils.isEmpty(filePath)) {
            for (StorageVolumeHelper.StorageVolumeItem item : storageVolumes) {
                if (filePath.toLowerCase().startsWith(item.lowerPath)) {
                    volumeItem = item;
                    break;
                }
            }

            // The debug message is only built when a non-empty path matched no volume.
            if (volumeItem == null && AppContextHolder.isDebugEnabled()) {
                String message = "getDiskStorageVolume: null for " + filePath;
            }
        }

        return volumeItem;
    }

    /**
     * Any exception from the provider check counts as unsupported; the lock is reentrant, so the
     * nested lock on the same class inside isExternalStorageProviderAvailable does not block.
     */
    public static boolean isSafSupported(Context context) {
        boolean safStatus = false;
        synchronized (StorageFileUtils.class) {
            try {
                safStatus = isExternalStorageProviderAvailable(context);
            } catch (Exception e) {
                safStatus = false;
            }
        }

        return safStatus;
    }

    /**
     * Returns false when context or source is null (code 1), when SAF is unsupported (code 2, the
     * loop simply ends) or when the source path lies on no known volume (code 3). Otherwise it
     * moves the document from the source parent to the target parent and renames it if the names
     * differ.
     */
    public static boolean moveDocument(Context context, SafFile sourcefile, SafFile targetFile) {
        boolean bRet = false;
        int failCode = 1;

        do {
            if (context == null || sourcefile == null) {
                break;
            }

            // The target's parent directory must exist before the document can be moved into it; a
            // failed mkdirs returns false without building a debug message.
            SafFile targetParent = targetFile.getParentFile();
            if (!targetParent.exists()) {
                if (!targetParent.mkdirs()) {
                    return false;
                }
            }

            String filePath = sourcefile.getAbsolutePath();
            failCode = 2;
            if (isSafSupported(context)) {
                StorageVolumeHelper.StorageVolumeItem item = getVolumeForPath(context, filePath, true);
                if (item != null) {
                    try {
                        ContentResolver contentResolver = context.getContentResolver();
                        // moveDocument keeps the source's display name, so moving /a/x.txt to
                        // /b/y.txt first yields /b/x.txt and the rename step below turns it into
                        // y.txt.
                        Uri uri = DocumentsContract.moveDocument(contentResolver, sourcefile.getUri(), SafUriUtils.toUri(sourcefile.getParent()), SafUriUtils.toUri(targetFile.getParent()));
                        if (uri == null) {
                            if (AppContextHolder.isDebugEnabled()) {
                                String message = "move failed code = (5)  file = (" + sourcefile.getAbsolutePath() + ")";
                            }
                            return false;
                        }
                        // The rename runs only when the names differ, using the uri returned by
                        // the move rather than one built from the target path.
                        if (!TextUtils.equals(sourcefile.getName(), targetFile.getName())) {
                            uri = DocumentsContract.renameDocument(contentResolver, uri, targetFile.getName());
                            if (uri == null) {
                                return false;
                            }
                        }
                        if (AppContextHolder.isDebugEnabled()) {
                            String message = "move sucessed newFileUri = (" + uri.toString() + ")";
                        }
                        bRet = true;
                    } catch (Throwable t) {
                        return false;
                    }
                } else {
                    // Code 3 means the path lies on no known volume; failure codes end up only in
                    // the debug message.
                    failCode = 3;
                    break;
                }
            }

        } while (false);

        if (!bRet && AppContextHolder.isDebugEnabled()) {
            String message = "move Failed code = (" + failCode + ") filePath = (" + (sourcefile != null ? sourcefile.getAbsolutePath() : null) + ")";
        }

        return bRet;
    }

    /**
     * Deletes depth first, children before their parent, issuing one deleteDocument per entry with
     * a uri derived from its absolute path. A null or non-existent file counts as success. The
     * walk stops at the first failed child or at cancellation, and the method then returns false
     * and leaves the parent in place.
     */
    private static boolean deleteRecursive(File dirFile, ContentResolver contentResolver, StorageVolumeHelper.StorageVolumeItem volume, CancellationChecker.Condition signal) {
        // 文件不存在时视为删除成功
        boolean bRet = true;

        if (dirFile != null && dirFile.exists()) {
            if (dirFile.isDirectory()) {
                File[] childFiles = dirFile.listFiles();
                if (null != childFiles) {
                    for (File childFile : childFiles) {
                        // The cancellation signal is checked before each child, so a cancel
                        // between children leaves already deleted children gone and the rest
                        // intact.
                        if ((signal != null && signal.check()) || !deleteRecursive(childFile, contentResolver, volume, signal)) {
                            bRet = false;
                            break;
                        }
                    }
                }
            }

            // Only reached with true when every child was removed, since a directory still holding
            // entries would not be deleted.
            if (bRet) {
                String filePath = dirFile.getAbsolutePath();
                try {
                    Boolean deleted = DocumentsContract.deleteDocument(contentResolver, SafUriUtils.toUri(filePath));
                    // Codes 4 and 5 only tell a null result apart from a false one in the debug
                    // message.
                    if (deleted == null) {
                        if (AppContextHolder.isDebugEnabled()) {
                            String message = "deleteFile Failed code = (4) filePath = (" + filePath + ")";
                        }
                    } else if (deleted) {
                        return true;
                    } else {
                        if (AppContextHolder.isDebugEnabled()) {
                            String message = "deleteFile Failed code = (5) filePath = (" + filePath + ")";
                        }
                    }
                } catch (Throwable t) {
                    if (AppContextHolder.isDebugEnabled()) {
                        String message = "deleteFile Failed filePath = (" + filePath + ") Exception: " + t;
                    }
                }
                // Reached on any result other than a successful delete, including a caught
                // throwable.
                bRet = false;
            }
        }

        return bRet;
    }

    /**
     * First tries a plain File.renameTo inside the same parent directory; only if that returns
     * false or throws does it fall back to a SAF rename, which needs SAF support (else code 2) and
     * a matching volume (else code 3).
     */
    public static boolean renameFile(Context context, File srcFile, String newName) {
        boolean bRet = false;
        int failCode = 1;

        do {
            if (context == null || srcFile == null) {
                break;
            }

            String srcfilePath = srcFile.getAbsolutePath();
            try {
                // The new file keeps the source's parent, so newName is treated as a bare name
                // within the same directory.
                File newFile = new File(srcFile.getParent(), newName);
                File srcFile2 = new File(srcfilePath);
                if (srcFile2.renameTo(newFile)) {
                    bRet = true;
                    break;
                }
            } catch (Exception e) {
                bRet = false;
                if (AppContextHolder.isDebugEnabled()) {
                    String message = "renameTo Failed: " + e;
                }
            }

            // Reached only when renameTo returned false or threw, since success leaves the loop
            // above.
            failCode = 2;
            if (isSafSupported(context)) {
                StorageVolumeHelper.StorageVolumeItem item = getVolumeForPath(context, srcfilePath, true);
                if (item != null) {
                    try {
                        ContentResolver contentResolver = context.getContentResolver();
                        // The document uri is derived from the source's absolute path; any
                        // throwable from the call returns false.
                        Uri uri = DocumentsContract.renameDocument(contentResolver, SafUriUtils.toUri(srcFile.getAbsolutePath()), newName);
                        if (uri == null) {
                            if (AppContextHolder.isDebugEnabled()) {
                                String message = "rename failed code = (5)  srcFile = (" + srcFile.getAbsolutePath() + ")";
                            }
                            return false;
                        }
                        if (AppContextHolder.isDebugEnabled()) {
                            String message = "rename sucessed newFileUri = (" + uri.toString() + ")";
                        }
                        bRet = true;
                    } catch (Throwable t) {
                        return false;
                    }
                } else {
                    failCode = 3;
                    break;
                }
            }

        } while (false);

        if (!bRet && AppContextHolder.isDebugEnabled()) {
            String message = "rename Failed code = (" + failCode + ") filePath = (" + (srcFile != null ? srcFile.getAbsolutePath() : null) + ")";
        }

        return bRet;
    }

    /**
     * Returns one ContentProviderClient per uri authority, acquiring it through the resolver on
     * first use and storing it in the static map for later calls; the map holds every client it
     * acquires. Throws RemoteException when the resolver returns no client for the authority, and
     * nothing is stored in that case.
     */
    public static ContentProviderClient acquireProviderClient(ContentResolver resolver, Uri uri)
            throws RemoteException {
        final Map<String, ContentProviderClient> providerClients = StorageFileUtils.providerClients;
        ContentProviderClient client = providerClients.get(uri.getAuthority());
        if (client == null) {
            final String auth = uri.getAuthority();
            client = resolver.acquireContentProviderClient(auth);
            if (client == null) {
                throw new RemoteException("Failed to acquire provider for " + auth);
            }
            providerClients.put(uri.getAuthority(), client);
        }

        return client;
    }

    /**
     * 0 means not yet checked, 2 means the provider is available; 1 is set at the start of the
     * check and stays when the check fails, so every later call returns false without checking
     * again.
     */
    private static int storageInitState = 0;// 0, not inited; 1, initing; 2, available.

    /**
     * 判断是否安装了存储提供者
     */
    private static boolean isExternalStorageProviderAvailable(Context context) {
        boolean bRet = false;

        synchronized (StorageFileUtils.class) {
            do {
                // The check runs only while the state is 0: it needs API 21 or newer and the
                // external storage provider package installed.
                if (storageInitState == 0) {
                    storageInitState = 1;

                    int osApi = android.os.Build.VERSION.SDK_INT;
                    // Below Lollipop the state is left at 1, so SAF stays unsupported for the life
                    // of the class.
                    if (osApi >= Build.VERSION_CODES.LOLLIPOP) {
                        String externalStorage = "com.android.externalstorage";
                        if (PackageChecker.isPackageInstalled(context, externalStorage)) {
                            storageInitState = 2;
                        } else {
                            bRet = false;
                            break;
                        }
                    } else {
                        bRet = false;
                        break;
                    }
                }

                // Once the state is 2 every later call returns true without consulting the package
                // manager.
                if (storageInitState == 2) {
                    bRet = true;
                }
            } while (false);
        }

        return bRet;
    }

    /**
     * Copies bytes from source to target, opening each side as a java.io stream and falling back
     * to a SAF file descriptor from the cached provider client when that throws. Returns false at
     * once for null arguments or a missing source. Success is decided in the finally block by
     * comparing file lengths, and a target whose length differs is deleted there.
     */
    private static boolean copyFile(Context context, SafFile sourceFile, SafFile targetFile, CancellationChecker.Condition signal) {
        if (context == null || sourceFile == null || targetFile == null || !sourceFile.exists()) {
            return false;
        }

        ContentResolver resolver = null;
        InputStream in = null;
        OutputStream out = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        ParcelFileDescriptor parcelFileDescriptor2 = null;
        boolean isSuccess = false;
        try {
            do {
                // 先删除已存在的目标文件
                StorageVolumeHelper.StorageVolumeItem item = getVolumeForPath(context, targetFile.getAbsolutePath(), true);
                // Target deletion uses SafFile.delete when the path matches no volume or a primary
                // one, and the SAF deleteFile route otherwise; the result is not checked.
                if (targetFile.exists()) {
                    if (item == null || item.primary) {
                        targetFile.delete();
                    } else {
                        deleteFile(context, targetFile.getAbsolutePath(), signal);
                    }
                }

                resolver = context.getContentResolver();
                try {
                    in = new FileInputStream(sourceFile);
                } catch (Exception e) {
                    // Reading falls back to opening the document uri derived from the source path
                    // in read mode through the provider client.
                    Uri uri = SafUriUtils.toUri(sourceFile.getAbsolutePath());
                    if (AppContextHolder.isDebugEnabled()) {
                        String message = "copyFile srcUri:" + uri;
                    }
                    parcelFileDescriptor2 = StorageFileUtils.acquireProviderClient(resolver, uri).openFile(uri, "r");
                    in = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor2);
                }

                try {
                    out = new FileOutputStream(targetFile);
                } catch (Exception e) {
                    Uri uri = SafUriUtils.toUri(targetFile.getAbsolutePath());
                    if (AppContextHolder.isDebugEnabled()) {
                        String message = "copyFile desUri:" + uri;
                    }

                    // The target document is created first so that opening its uri in write mode
                    // has a document to open; the returned value is not used.
                    SafUtils.createDocumentUri(context, targetFile, "*/*");
                    parcelFileDescriptor = StorageFileUtils.acquireProviderClient(resolver, uri).openFile(uri, "w");
                    out = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
                }

                try {
                    // Preallocation needs both sides to be SAF descriptors, because the size comes
                    // from the source descriptor's getStatSize, which returns -1 when the size is
                    // unknown; the greater-than-zero guard skips that case and empty sources. Any
                    // failure here is only logged and the copy proceeds.
                    if (parcelFileDescriptor != null && parcelFileDescriptor2 != null) {
                        try {
                            StorageManager manager = AppContextHolder.getContext().getSystemService(StorageManager.class);
                            long availableSize = parcelFileDescriptor2.getStatSize();
                            FileDescriptor outFD = parcelFileDescriptor.getFileDescriptor();
                            if (availableSize > 0 && manager.isAllocationSupported(outFD)) {
                                manager.allocateBytes(outFD, availableSize);
                            }
                        } catch (Exception e) {
                            if (AppContextHolder.isDebugEnabled()) {
                                String message = "allocateBytes error: " + e;
                            }
                        }
                    }

                    try {
                        // A cancellation thrown during the copy is caught, so a partial target
                        // still reaches the length check in finally, where it is deleted.
                        IoUtils.copyStream(in, out);
                    } catch (OperationCanceledException e) {
                        if (AppContextHolder.isDebugEnabled()) {
                            String message = "Canceled copy mid-copy of: " + e;
                        }
                    }

                    if (parcelFileDescriptor != null) {
                        try {
                            // fsync pushes the written bytes to storage before the lengths are
                            // compared; a failure is ignored.
                            Os.fsync(parcelFileDescriptor.getFileDescriptor());
                        } catch (Exception e) {
                            // 忽略同步失败
                        }
                    }

                    if (parcelFileDescriptor != null) {
                        try {
                            Os.close(parcelFileDescriptor.getFileDescriptor());
                        } catch (Exception e) {
                            if (AppContextHolder.isDebugEnabled()) {
                                String message = "copy: Os.close()" + e;
                            }
                        }
                    }

                    if (parcelFileDescriptor2 != null) {
                        // checkError throws an IOException when the remote side reported an error
                        // on the read descriptor; it is caught below and only logged.
                        parcelFileDescriptor2.checkError();
                    }

                } catch (IOException e) {
                    if (AppContextHolder.isDebugEnabled()) {
                        String message = "copy: " + e;
                    }
                }
                // The do-while runs a single pass; break only leaves it so execution continues
                // into finally.
                break;
            } while (false);


        } finally {
            // The finally block closes output before input and then returns, so a return there
            // discards any exception from the try block, such as a RemoteException from
            // acquireProviderClient, and the outcome rests on the length check alone.
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable ignored) {
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }

            // For example a 1024-byte source with a 512-byte target after a cancelled copy gives a
            // mismatch, deletes the target and returns false; equal lengths return true.
            long sourceFileLen = sourceFile.length();
            long desFileLen = targetFile.length();
            if (AppContextHolder.isDebugEnabled()) {
                String message = "copyFileForOS, srcFile.length: " + sourceFileLen + " desFile.length: " + desFileLen;
            }

            if (sourceFileLen == desFileLen) {
                isSuccess = true;
            } else {
                if (targetFile.exists()) {
                    if (AppContextHolder.isDebugEnabled()) {
                        String message = "doCopyFile: destFile.delete();size:" + targetFile.length();
                    }
                    // Deletion goes through the SAF deleteFile route, which takes the class lock;
                    // its result is only logged.
                    boolean toDel = StorageFileUtils.deleteFile(context, targetFile.getAbsolutePath(), signal);
                    if (AppContextHolder.isDebugEnabled()) {
                        String message = "doCopyFile: destFile.delete();isdel:" + toDel;
                    }
                }
                isSuccess = false;
            }
            return isSuccess;
        }
    }

    /**
     * 移动文件
     *
     * @return 是否成功
     */
    public static boolean moveFile(Context context, SafFile sourcefile, SafFile targetFile, CancellationChecker.Condition signal) {

        boolean bRet = false;

        // 移动
        do {
            // A SAF move is tried first; if it fails the file is copied, then the source is
            // removed with SafFile.delete and, if that fails, with the SAF deleteFile route. When
            // the copy succeeds but both deletes fail, the result is false while the copied target
            // remains.
            boolean bMove = moveDocument(context, sourcefile, targetFile);
            if (bMove) {
                bRet = true;
                break;
            } else {
                bRet = copyFile(context, sourcefile, targetFile, signal);
                if (bRet) {
                    bRet = sourcefile.delete();
                    if (!bRet) {
                        bRet = deleteFile(context, sourcefile.getPath(), signal);
                    }
                }
            }
        } while (false);

        return bRet;
    }

    // getNew为true时优先使用缓存, 为false时重新获取存储卷列表
    public static List<StorageVolumeHelper.StorageVolumeItem> getVolumes(Context context, boolean getNew) {
        List<StorageVolumeHelper.StorageVolumeItem> result;
        synchronized (StorageFileUtils.class) {
            // The list is fetched on the first call whatever getNew is, and afterwards each call
            // with getNew false refreshes it.
            if (volumeCache == null || !getNew) {
                volumeCache = StorageVolumeHelper.getStorageVolumes(context);
            }

            result = volumeCache;
        }

        return result;
    }

    /**
     * Returns true when the path already exists as a directory and false when it exists as
     * something else. Otherwise it walks up to the nearest existing ancestor collecting missing
     * names, then creates each level in order as a SAF directory document. Null input gives code 1
     * and a path on no volume gives code 3.
     */
    public static boolean makeDirs(Context context, SafFile safFile) {
        if (context == null || safFile == null) {
            if (AppContextHolder.isDebugEnabled()) {
                String message = "mkdirs Failed code = (1) path = (" + (safFile != null ? safFile.getAbsolutePath() : null) + ")";
            }

            return false;
        }

        String path = safFile.getAbsolutePath();

        StorageVolumeHelper.StorageVolumeItem volume = getVolumeForPath(context, path, true);
        if (volume != null) {
            if (AppContextHolder.isDebugEnabled()) {
                String existsMessage = "mkdirs exists " + safFile.exists() + " path:" + path;
                String directoryMessage = "mkdirs isDirectory " + safFile.isDirectory();
            }

            if (safFile.exists()) {
                return safFile.isDirectory();
            }

            // mkdirs
            try {
                LinkedList<String> dirArray = new LinkedList<>();
                SafFile rebuildFile = safFile;
                // For example with /storage/X/a existing and a target of /storage/X/a/b/c,
                // dirArray becomes [b, c] and the loop below creates a/b and then a/b/c.
                while (!rebuildFile.exists()) {
                    dirArray.addFirst(rebuildFile.getName());
                    rebuildFile = new SafFile(rebuildFile.getParent());
                }

                for (String dir : dirArray) {
                    SafFile dirFile = new SafFile(rebuildFile.getAbsolutePath() + File.separator + dir);
                    Uri dirUri = SafUtils.createSafDocument(context, dirFile.getAbsolutePath(), DocumentsContract.Document.MIME_TYPE_DIR);
                    // Creation stops at the first level that yields no uri; levels already created
                    // are left in place.
                    if (null == dirUri) {
                        if (AppContextHolder.isDebugEnabled()) {
                            String message = "mkdirs failed:  dirFile = (" + dirFile.getAbsolutePath() + "/" + dir + ")";
                        }
                        return false;
                    }
                    rebuildFile = dirFile;
                }

                return true;
            } catch (Throwable t) {
                return false;
            }
        }

        if (AppContextHolder.isDebugEnabled()) {
            String message = "mkdirs Failed code = (3) path = (" + path + ")";
        }

        return false;

    }

    /**
     * The whole method runs under the class lock, so deletes run one at a time and serialize with
     * the volume and SAF checks. When canAccessPath accepts the path, a single deleteDocument call
     * removes the document; otherwise deleteRecursive walks the tree entry by entry. Code 1 means
     * empty input, 2 unsupported SAF and 3 no matching volume; a SAF attempt returns its own
     * result directly.
     */
    public static boolean deleteFile(Context context, String path, CancellationChecker.Condition signal) {
        synchronized (StorageFileUtils.class) {
            boolean bRet = false;

            int failCode = 0;

            do {
                if (context == null || TextUtils.isEmpty(path)) {
                    failCode = 1;
                    break;
                }

                failCode = 2;
                if (isSafSupported(context)) {
                    failCode = 3;
                    StorageVolumeHelper.StorageVolumeItem volume = null;
                    if ((volume = getVolumeForPath(context, path, true)) != null) {

                        if (AppContextHolder.isDebugEnabled()) {
                            String message = "checkSdcardPath matched volume: " + volume.toString();
                        }
                        ContentResolver contentResolver = context.getContentResolver();
                        if (SdkVersionUtil.canAccessPath(path)) {
                            try {
                                //直接删除该文档
                                bRet = DocumentsContract.deleteDocument(contentResolver, SafUriUtils.toUri(path));
                            } catch (Exception e) {
                                bRet = false;
                            }
                        } else {
                            //递归删除文件夹
                            bRet = deleteRecursive(new SafFile(path), contentResolver, volume, signal);
                        }

                        if (AppContextHolder.isDebugEnabled()) {
                            String message = "deleteFile ret = " + bRet + " filePath = (" + path + ")";
                        }
                        return bRet;
                    }
                }

            } while (false);

            if (AppContextHolder.isDebugEnabled()) {
                String message = "deleteFile Failed code = (" + failCode + ") filePath = (" + path + ")";
            }

            return bRet;
        }

    }

}
