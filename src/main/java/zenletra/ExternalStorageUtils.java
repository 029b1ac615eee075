/*
 * Deletes, moves, copies and renames files, and creates directories, on external storage volumes.
 * When plain java.io access fails, it falls back to the Storage Access Framework through document
 * URIs and DocumentsContract. A path is matched to a volume from a cached volume list, and most
 * operations first check, once per process, that the com.android.externalstorage provider is
 * installed. moveFile tries a provider-side move, then falls back to copyFile followed by deleting
 * the source. copyFile opens each side either directly or through a ContentProviderClient cached
 * per authority. The volume list and readiness state are guarded by the class lock, while the
 * provider-client map is not.
 */
package zenletra;

import clear.sdk.SdkVersionUtil;

import zenletra.sdk.PackageChecker;

import zenletra.sdk.SafFile;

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

@SuppressLint("NewApi")
public class ExternalStorageUtils {

    /**
     * Shared by getVolumes; it is reloaded whenever a caller passes false and is otherwise reused
     * once set.
     */
    private static volatile List<StorageVolumeHelper.StorageVolumeItem> volumeCache;
    /**
     * Holds 0 before the first check, 1 when the check found the provider unavailable, and 2 when
     * it is available.
     */
    private static int volumeCheckState = 0;
    /**
     * One client per URI authority, kept for reuse; nothing in this class releases them.
     */
    private static final Map<String, ContentProviderClient> providerClients = new HashMap<>();

    /**
     * The check runs once. The first call moves the state from 0 to 1, and only to 2 when the SDK
     * is Lollipop or later and the external-storage package is installed. Every later call skips
     * the check and returns true only for state 2, so a failed first check keeps returning false
     * for the rest of the process.
     */
    private static boolean checkProviderAvailable(Context paramContext) {
        synchronized (ExternalStorageUtils.class) {
            boolean flag = true;
            if (volumeCheckState == 0) {
                volumeCheckState = 1;
                // Below Lollipop the method returns early with the state left at 1, so later calls
                // also fall through to false.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    AppEnv.isDebug();
                    flag = false;
                    return flag;
                } else if (!PackageChecker.isPackageInstalled(paramContext, "com.android.externalstorage")) {
                    flag = false;
                } else {
                    volumeCheckState = 2;
                }
            }
            if (volumeCheckState == 2) {
                return flag;
            }
            flag = false;
            return flag;
        }
    }

    /**
     * Reuses the cached client for the URI's authority or acquires a new one and caches it; a null
     * from the resolver becomes a RemoteException, so callers never receive null.
     */
    public static ContentProviderClient acquireProviderClient(ContentResolver contentresolverObject, Uri uriObject)
            throws RemoteException {
        ContentProviderClient contentproviderclientObject = providerClients.get(uriObject.getAuthority());
        if (contentproviderclientObject == null) {
            String str = uriObject.getAuthority();
            contentproviderclientObject = contentresolverObject.acquireContentProviderClient(str);
            if (contentproviderclientObject == null) {
                throw new RemoteException("Failed to acquire provider for " + str);
            }
            providerClients.put(uriObject.getAuthority(), contentproviderclientObject);
        }
        assert contentproviderclientObject != null;
        return contentproviderclientObject;
    }

    /**
     * Copies the source to the destination and reports success only when the two lengths match
     * afterwards. An existing destination is deleted first. Each side is opened as a plain file
     * stream when possible; otherwise its document URI is opened through a provider client, in
     * mode "r" for the source and "w" for the destination. Every exception during the copy is
     * swallowed, so the final size comparison is the only success signal.
     */
    private static boolean copyFile(Context contextObject, SafFile docfileObjectSrc, SafFile docfileObjectDst) {
        if (contextObject == null || docfileObjectSrc == null || docfileObjectDst == null) {
            return false;
        }
        ContentResolver cr = contextObject.getContentResolver();
        ParcelFileDescriptor pfdIn = null;
        ParcelFileDescriptor pfdOut = null;
        InputStream is = null;
        OutputStream os = null;


        try {
            if (docfileObjectSrc.exists()) {

                StorageVolumeHelper.StorageVolumeItem volume = findVolumeForPath(contextObject, docfileObjectDst.getAbsolutePath(), true);

                if (docfileObjectDst.exists()) {
                    // A null or primary volume gets a plain delete, while a secondary volume goes
                    // through deleteFile and its document-based removal.
                    if ((volume == null) || (volume != null && volume.primary)) {
                        docfileObjectDst.delete();
                    } else {
                        deleteFile(contextObject, docfileObjectDst.getAbsolutePath());
                    }
                }

                Uri srcUri = null, desUri = null;
                try {
                    is = new FileInputStream(docfileObjectSrc);
                } catch (Exception e) {
                    // Reached when direct file reading throws; the source is then read through its
                    // document URI instead.
                    srcUri = DocumentUriUtils.getDocumentUri(docfileObjectSrc.getAbsolutePath());
                    if (AppEnv.isDebug()) {
                        String message = "copyFile srcUri:" + srcUri;
                    }

                    pfdIn = acquireProviderClient(cr, srcUri).openFile(srcUri, "r");
                    is = new ParcelFileDescriptor.AutoCloseInputStream(pfdIn);
                }

                try {
                    os = new FileOutputStream(docfileObjectDst);
                } catch (Exception e) {
                    desUri = DocumentUriUtils.getDocumentUri(docfileObjectDst.getAbsolutePath());
                    if (AppEnv.isDebug()) {
                        String message = "copyFile desUri:" + desUri;
                    }
                    // The destination document is created before it is opened for writing, because
                    // the provider can only open a document that exists.
                    ActivityResultHelper.createDocumentFile(contextObject, docfileObjectDst, "*/*");

                    pfdOut = acquireProviderClient(cr, desUri).openFile(desUri, "w");
                    os = new ParcelFileDescriptor.AutoCloseOutputStream(pfdOut);
                }

                try {
                    // Pre-allocation needs the size from pfdIn and the descriptor from pfdOut, so
                    // it only applies when both sides fell back to provider descriptors; any
                    // failure is ignored and the copy continues.
                    if (pfdIn != null && pfdOut != null) {

                        // Pre-allocate the destination size when both sides are provider descriptors
                        try {
                            StorageManager sm = AppEnv.getContext().getSystemService(StorageManager.class);
                            long len = pfdIn.getStatSize();
                            FileDescriptor fd = pfdOut.getFileDescriptor();
                            if (len > 0 && sm.isAllocationSupported(fd)) {
                                sm.allocateBytes(fd, len);
                            }
                        } catch (Exception e) {
                            if (AppEnv.isDebug()) {
                                String message = "allocateBytes error: " + e;
                            }
                        }
                    }

                    try {
                        // A cancelled copy leaves a partial destination; the size check below then
                        // sees differing lengths, deletes it and returns false.
                        IoUtils.copyStream(is, os);
                    } catch (OperationCanceledException e) {

                        if (AppEnv.isDebug()) {
                            String message = "Canceled copy mid-copy of: " + e;
                        }

                    }

                    if (pfdOut != null) {
                        try {
                            // Flushes written bytes to storage before the lengths are compared
                            // below.
                            Os.fsync(pfdOut.getFileDescriptor());
                        } catch (Exception e) {
                            AppEnv.isDebug();
                        }
                    }

                    if (pfdOut != null) {
                        try {
                            // Errors from closing the raw descriptor are ignored; os is still
                            // closed again in the finally block.
                            Os.close(pfdOut.getFileDescriptor());
                        } catch (Exception e) {
                            if (AppEnv.isDebug()) {
                                String message = "copy: Os.close()" + e;
                            }
                        }
                    }
                    if (pfdIn != null) {
                        // Surfaces an error reported by the providing side of the read descriptor;
                        // the IOException is only logged, and the outcome still depends on the
                        // size check.
                        pfdIn.checkError();
                    }
                } catch (IOException e) {
                    if (AppEnv.isDebug()) {
                        String message = "copy: " + e;
                    }
                }

            }
        } catch (Throwable t) {
            AppEnv.isDebug();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable t) {
                    // Ignore
                }
            }
            if (is != null) {
                try {
                    // This also closes pfdIn
                    is.close();
                } catch (Throwable t) {
                    // Ignore
                }
            }
        }

        long srcFileSize = docfileObjectSrc.length();
        long desFileSize = docfileObjectDst.length();

        if (AppEnv.isDebug()) {
            String message = "copyFileForOS, srcFile.length: " + srcFileSize + " desFile.length: " + desFileSize;
        }

        // For example, a 4096-byte source with a 4096-byte destination returns true; if a cancel
        // left 1024 bytes, the destination is deleted through deleteFile and false is returned.
        if (srcFileSize == desFileSize) {
            AppEnv.isDebug();
            return true;
        } else {
            if (docfileObjectDst.exists()) {
                if (AppEnv.isDebug()) {
                    String message = "doCopyFile: destFile.delete();" + "size:" + docfileObjectDst.length();
                }
                boolean isdel = deleteFile(contextObject, docfileObjectDst.getAbsolutePath());

                if (AppEnv.isDebug()) {
                    String message = "doCopyFile: destFile.delete();" + "isdel:" + isdel;
                }

            } else {
                AppEnv.isDebug();
            }
            AppEnv.isDebug();
            return false;
        }

    }

    /**
     * Runs under the class lock and returns false when the context or path is missing, the
     * provider check fails, or no volume matches. If SdkVersionUtil.canAccessPath accepts the
     * path, one deleteDocument call removes it. Otherwise deleteRecursive removes the tree
     * bottom-up through document URIs. Exceptions from the single-document path are swallowed and
     * leave the result false.
     */
    public static boolean deleteFile(Context contextObject, String str)
    {
        boolean result = false;
        synchronized(ExternalStorageUtils.class)
        {
            if(contextObject != null && !TextUtils.isEmpty(str))
            {
                if(!isStorageReady(contextObject))
                {
                    if(AppEnv.isDebug())
                    {
                        String message = "deleteFile Failed code = (" + 2 + ") filePath = (" + str + ")";
                    }
                } else
                {
                    StorageVolumeHelper.StorageVolumeItem storagevolume = findVolumeForPath(contextObject, str, true);
                    if(storagevolume == null)
                    {
                        if(AppEnv.isDebug())
                        {
                            String message = "deleteFile Failed code = (" + 3 + ") filePath = (" + str + ")";
                        }
                    } else
                    {
                        if(AppEnv.isDebug())
                        {
                            String message = "checkSdcardPath matched volume: " + storagevolume.toString();
                        }
                        ContentResolver contentresolverObject = contextObject.getContentResolver();
                        if(SdkVersionUtil.canAccessPath(str))
                        {
                            try
                            {
                                Uri uriObject = DocumentUriUtils.getDocumentUri(str);
                                result = DocumentsContract.deleteDocument(contentresolverObject, uriObject);
                            }
                            catch(Exception exception)
                            {
                                AppEnv.isDebug();
                            }
                        } else
                        {
                            SafFile docfileObject = new SafFile(str);
                            result = deleteRecursive(docfileObject, contentresolverObject, storagevolume, null);
                        }
                        if(AppEnv.isDebug())
                        {
                            String message = "deleteFile ret = " + result + " filePath = (" + str + ")";
                        }
                    }
                }
            } else
            {
                if(AppEnv.isDebug())
                {
                    String message = "deleteFile Failed code = (" + 1 + ") filePath = (" + str + ")";
                }
            }
        }
        return result;
    }

    /**
     * Returns null when there are no volumes or the path is empty. Otherwise the lower-cased path
     * is compared by prefix against each volume's lowerPath. For example,
     * "/storage/ABCD-1234/DCIM/a.jpg" becomes "/storage/abcd-1234/dcim/a.jpg" and matches a volume
     * whose lowerPath is "/storage/abcd-1234". Passing flag false forces the volume list to be
     * reloaded first.
     */
    public static StorageVolumeHelper.StorageVolumeItem findVolumeForPath(Context contextObject, String str, boolean flag) {
        boolean result = false;
        List<StorageVolumeHelper.StorageVolumeItem> volumes = getVolumes(contextObject, flag);
        if (volumes == null || volumes.isEmpty()) {
            result = true;
        }
        StorageVolumeHelper.StorageVolumeItem storagevolumeObject;
        if (result || TextUtils.isEmpty(str)) {
            storagevolumeObject = null;
        } else {
            storagevolumeObject = null;
            // The first volume whose lower-cased root prefixes the path wins
            for (StorageVolumeHelper.StorageVolumeItem volume : volumes) {
                String lpath = volume.lowerPath;
                if (str.toLowerCase().startsWith(lpath)) {
                    storagevolumeObject = volume;
                    break;
                }
            }
            if (storagevolumeObject == null && AppEnv.isDebug()) {
                String message = "getDiskStorageVolume: null for " + str;
            }
        }
        return storagevolumeObject;
    }

    private static List<StorageVolumeHelper.StorageVolumeItem> getVolumes(Context contextObject, boolean flag) {
        synchronized (ExternalStorageUtils.class) {
            // The list is loaded when nothing is cached yet or when the caller asks for a refresh
            // with flag false; otherwise the cached list is returned.
            if (volumeCache == null || !flag) {
                volumeCache = StorageVolumeHelper.getStorageVolumes(contextObject);
            }
            return volumeCache;
        }
    }

    /**
     * An existing path succeeds only if it is a directory. For a missing path, each absent level
     * is created as a directory document through ActivityResultHelper.createDocument, and the
     * method stops with false at the first level that cannot be created. Any throwable also yields
     * false.
     */
    public static boolean makeDirs(Context contextObject, SafFile docfileObjectDir) {
        if (contextObject == null || docfileObjectDir == null) {
            if (AppEnv.isDebug()) {
                String message = "mkdirs Failed code = (1) path = (" + docfileObjectDir.getAbsolutePath() + ")";
            }
            return false;
        }

        String path = docfileObjectDir.getAbsolutePath();

        StorageVolumeHelper.StorageVolumeItem volume = findVolumeForPath(contextObject, path, true);
        if (volume == null) {
            if (AppEnv.isDebug()) {
                String message = "mkdirs Failed code = (3) path = (" + path + ")";
            }
            return false;
        }


        if (AppEnv.isDebug()) {
            String existsMessage = "mkdirs exists " + docfileObjectDir.exists() + " path:" + path;
            String directoryMessage = "mkdirs isDirectory " + docfileObjectDir.isDirectory();
        }

        if (docfileObjectDir.exists()) {
            return docfileObjectDir.isDirectory();
        }


        try {
            // Walk up to the first existing ancestor, then create each missing level
            LinkedList<String> parts = new LinkedList<String>();
            // For example, if only "/v/a" exists and the target is "/v/a/b/c", the loop ends with
            // docfileObjectDir at "/v/a" and parts ["b", "c"], so "/v/a/b" is created before
            // "/v/a/b/c".
            while (true) {
                if (docfileObjectDir.exists()) {
                    break;
                }
                parts.addFirst(docfileObjectDir.getName());
                docfileObjectDir = new SafFile(docfileObjectDir.getParent());
            }
            for (String part : parts) {
                SafFile dirFile = new SafFile(docfileObjectDir.getAbsolutePath() + File.separator + part);

                ParcelFileDescriptor pfd = ActivityResultHelper.createDocument(contextObject,
                        dirFile.getAbsolutePath(),
                        "vnd.android.document/directory");
                // A null descriptor means the provider did not create this level; the deeper
                // levels are never attempted.
                if (pfd == null) {
                    if (AppEnv.isDebug()) {
                        String message = "mkdirs failed:  dirFile = (" + dirFile.getAbsolutePath() + "/" + part + ")";
                    }
                    return false;
                } else {
                    docfileObjectDir = dirFile;
                }

            }
            return true;
        } catch (Throwable e) {
            AppEnv.isDebug();
        }
        return false;
    }

    /**
     * The provider-side move is tried first; only if it fails is the file copied and the source
     * removed.
     */
    public static boolean moveFile(Context contextObject, SafFile docfileObjectSrc, SafFile docfileObjectDst) {
        boolean isMvSucceed = moveFileViaSaf(contextObject, docfileObjectSrc, docfileObjectDst);
        if (!isMvSucceed) {
            isMvSucceed = copyFile(contextObject, docfileObjectSrc, docfileObjectDst);
            if (isMvSucceed) {
                // A plain delete of the source is tried before the document-based deleteFile. If
                // both fail after a successful copy, false is returned and the file exists at both
                // paths.
                isMvSucceed = docfileObjectSrc.delete();
                if (!isMvSucceed) {
                    isMvSucceed = deleteFile(contextObject, docfileObjectSrc.getPath());
                }
            }
        }
        return isMvSucceed;
    }

    /**
     * The new name is applied within the same parent directory, and a document rename is tried
     * only after File.renameTo fails. The document route additionally requires the provider check
     * and a matching volume. It returns true only when renameDocument returns a non-null URI, and
     * any throwable gives false.
     */
    public static boolean renameFile(Context contextObject, File fileObjectSrc, String newFileName) {
        if (contextObject == null || fileObjectSrc == null) {
            if (AppEnv.isDebug()) {
                String message = "rename Failed code = (1) filePath = (" + fileObjectSrc.getAbsolutePath() + ")";
            }
            return false;
        }

        String filePath = fileObjectSrc.getAbsolutePath();

        // Try File's API
        try {
            File en = new File(filePath);
            File dn = new File(fileObjectSrc.getParent(), newFileName);
            boolean ret = en.renameTo(dn);
            if (ret) {
                return true;
            }
        } catch (Exception e) {
            if (AppEnv.isDebug()) {
                String message = "renameTo Failed: " + e;
            }
        }

        // renameTo Failed, then can try SAF to rename
        if (!isStorageReady(contextObject)) {
            if (AppEnv.isDebug()) {
                String message = "rename Failed code = (" + 2 + ") filePath = (" + filePath + ")";
            }
            return false;
        }

        StorageVolumeHelper.StorageVolumeItem volume = findVolumeForPath(contextObject, filePath, true);
        if (volume == null) {
            if (AppEnv.isDebug()) {
                String message = "rename Failed code = (" + 3 + ") filePath = (" + filePath + ")";
            }
            return false;
        }

        //use SAF to rename
        try {
            ContentResolver content = contextObject.getContentResolver();
            Uri srcUri = DocumentUriUtils.getDocumentUri(fileObjectSrc.getAbsolutePath());
            Uri newFileUri = DocumentsContract.renameDocument(content, srcUri, newFileName);
            if (newFileUri != null) {
                if (AppEnv.isDebug()) {
                    String message = "rename sucessed newFileUri = (" + newFileUri.toString() + ")";
                }
                return true;

            } else {
                if (AppEnv.isDebug()) {
                    String message = "rename failed code = (5) " + " srcFile = (" + fileObjectSrc.getAbsolutePath() + ")";
                }
            }

        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * Missing destination parent directories are created first, and a failed mkdirs aborts the
     * move. After the provider check and volume match, moveDocument moves the source from its
     * parent's document URI to the destination parent's URI, so the file keeps its own name.
     * Success means a non-null returned URI; anything thrown gives false.
     */
    private static boolean moveFileViaSaf(Context contextObject, SafFile docfileObjectSrc, SafFile docfileObjectDst) {
        if (contextObject == null || docfileObjectSrc == null) {
            if (AppEnv.isDebug()) {
                String message = "move Failed code = (1) filePath = (" + docfileObjectSrc.getAbsolutePath() + ")";
            }
            return false;
        }

        SafFile parentDesFile = docfileObjectDst.getParentFile();
        if (!parentDesFile.exists()) {
            if (!parentDesFile.mkdirs()) {
                return false;
            }
        }

        String filePath = docfileObjectSrc.getAbsolutePath();

        if (!isStorageReady(contextObject)) {
            if (AppEnv.isDebug()) {
                String message = "move Failed code = (" + 2 + ") filePath = (" + filePath + ")";
            }
            return false;
        }

        StorageVolumeHelper.StorageVolumeItem volume = findVolumeForPath(contextObject, filePath, true);
        if (volume == null) {
            if (AppEnv.isDebug()) {
                String message = "move Failed code = (" + 3 + ") filePath = (" + filePath + ")";
            }
            return false;
        }

        try {

            ContentResolver content = contextObject.getContentResolver();
            Uri srcParentUri = DocumentUriUtils.getDocumentUri(docfileObjectSrc.getParent());
            Uri desParentUri = DocumentUriUtils.getDocumentUri(docfileObjectDst.getParent());

            Uri newFileUri = DocumentsContract.moveDocument(content, docfileObjectSrc.getUri(), srcParentUri, desParentUri);
            if (newFileUri != null) {
                if (AppEnv.isDebug()) {
                    String message = "move sucessed newFileUri = (" + newFileUri.toString() + ")";
                }
                return true;

            } else {

                if (AppEnv.isDebug()) {

                    String message = "move failed code = (5) " + " file = (" + docfileObjectSrc.getAbsolutePath() + ")";

                }
            }

        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * Wraps the one-time provider check so any exception from it counts as not ready.
     */
    private static boolean isStorageReady(Context contextObject) {
        boolean flag = false;
        synchronized (ExternalStorageUtils.class){
            try {
                flag = checkProviderAvailable(contextObject);
            } catch (Exception exception) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Deletes in post-order: the children of a directory are removed before the directory itself.
     * The walk stops at the first child that fails, or when the condition reports true before a
     * child is visited, and the entry itself is then kept. A null or non-existent file counts as
     * already deleted and returns true. Otherwise true comes only from a successful deleteDocument
     * on this entry.
     */
    private static boolean deleteRecursive(File fileObject, ContentResolver contentresolverObject,
                                           StorageVolumeHelper.StorageVolumeItem storagevolumeObject, CancellationChecker.Condition condition)
    {
        boolean flag = true;
        if(fileObject != null && fileObject.exists())
        {
            if(fileObject.isDirectory())
            {
                File afile[] = fileObject.listFiles();
                // A null listing is treated like an empty directory, so the directory itself is
                // still deleted.
                if(afile != null)
                {
                    int i = afile.length;
                    for(int j = 0; j < i; j++)
                    {
                        File fileObjectChild = afile[j];
                        if(condition != null)
                        {
                            if(condition.check())
                            {
                                flag = false;
                                break;
                            }
                        }
                        if(!deleteRecursive(fileObjectChild, contentresolverObject, storagevolumeObject, condition))
                        {
                            flag = false;
                            break;
                        }
                    }
                }
            }
            if(flag)
            {
                String absolutePath = fileObject.getAbsolutePath();

                try
                {
                    Uri uri = DocumentUriUtils.getDocumentUri(absolutePath);
                    // The result is boxed so that a null value can be told apart from false; each
                    // leads to a different failure code.
                    final Boolean flag1 = DocumentsContract.deleteDocument(contentresolverObject, uri);
                    if(flag1 == null)
                    {
                        if(AppEnv.isDebug())
                        {
                            String message = "deleteFile Failed code = (" + 4 + ") filePath = (" + absolutePath + ")";
                        }
                    } else
                    if(!flag1.booleanValue())
                    {
                        if(AppEnv.isDebug())
                        {
                            String message = "deleteFile Failed code = (" + 5 + ") filePath = (" + absolutePath + ")";
                        }
                    } else
                    {
                        return true;
                    }

                }
                catch(Throwable throwable)
                {
                    if(AppEnv.isDebug())
                    {
                        String message = "deleteFile Failed filePath = (" + absolutePath + ") Exception: " + throwable;
                    }
                }
                // Reached after any null, false or thrown result from deleteDocument, so the
                // caller sees this entry as not deleted.
                flag = false;
            }

        }
        return flag;
    }
}
