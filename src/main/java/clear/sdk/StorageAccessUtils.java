/*
 * Storage Access Framework helpers: check persisted tree-URI grants for a path, test whether a
 * file can be written through document flags or File.canWrite, list a tree's children as UriFile
 * objects, and create a document only when none exists yet. The StringBuilder chains run only when
 * SdkConfig.isSecondaryFlag() is true, and their results are discarded. The permission checks
 * synchronize on the class object. Most failures are turned into false, null or an empty list
 * instead of exceptions.
 */
package clear.sdk;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageAccessUtils {

    /**
     * Evaluated once at class initialization, so later changes to the flag do not affect it.
     */
    private static final String TAG = SdkConfig.isSecondaryFlag()
            ? StringDecoder.decode("")
            : StorageAccessUtils.class.getSimpleName();

    // 判断是否有文件夹访问权限
    @SuppressLint("NewApi")
    public static boolean hasPersistedPermission(Context context, String filePath) {
        boolean ret = false;
        // hasPermission takes the same class lock again; Java monitors are reentrant, so this does
        // not deadlock.
        synchronized (StorageAccessUtils.class) {
            List<UriPermission> uriPermissions = getPersistedPermissions(context);
            if (hasPermission(filePath, uriPermissions)) { // true表示有权限
                ret = true;
            }
        }
        return ret;
    }

    /**
     * For paths that canAccessPath accepts, the document's flags decide: a result of -1 or any
     * flags with bit value 4 set count as writable. For example, flags 6 gives 6 & 4 = 4, which is
     * true, while flags 2 is false. Other paths fall back to File.canWrite.
     */
    public static boolean canWriteFile(String path) {
        boolean ret = false;
        if (SdkVersionUtil.canAccessPath(path)) {
            Uri uri = toDocumentUri(path);
            long flags = ContentQueryHelper.queryLongValue(SdkConfig.getAppContext(), uri);
            if (flags == -1 || ((flags & 4L) != 0)) {
                ret = true;
            }
        } else {
            File file = new File(path);
            ret = file.canWrite();
        }
        return ret;
    }

    @SuppressLint("NewApi")
    public static List<UriFile> listFiles(String dirPath) {
        List<UriFile> parentList = new ArrayList<>();
        UriFile root = new UriFile(dirPath);
        String rootPath = root.getAbsolutePath();

        Uri uri = FileUriUtils.toUri(rootPath);
        if (SdkConfig.isSecondaryFlag()) {
            new StringBuilder(StringDecoder.decode(""))
                    .append(uri)
                    .append(StringDecoder.decode(""))
                    .append(rootPath)
                    .append(StringDecoder.decode(""))
                    .append(uri.getPath())
                    .toString();
        }

        List<SafDocumentFile> list = listDocuments(uri);
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            SafDocumentFile safFile = list.get(i);
            if (!TextUtils.isEmpty(safFile.getName())) {
                UriFile uriFile = new UriFile(rootPath, safFile);
                parentList.add(uriFile);
            }
        }

        return parentList;
    }

    public static List<UriPermission> getPersistedPermissions(Context context) {
        List<UriPermission> list = new ArrayList<>();
        try {
            int api = Build.VERSION.SDK_INT;
            // Persisted URI permissions exist only from API 19 (KitKat), so older systems get an
            // empty list.
            if (api < 19) {
                return list;
            }
            ContentResolver contentResolver = context.getContentResolver();
            // Any exception from the resolver leaves the empty list built above.
            list = contentResolver.getPersistedUriPermissions();
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Before KitKat this returns true without checking anything. From KitKat on it returns true
     * only when some grant's Uri equals the tree Uri built from the path's resolved name and that
     * grant allows both read and write. No match, a null list or any Throwable gives false.
     */
    public static boolean hasPermission(String filePath, List<UriPermission> uriPermissions) {
        boolean granted = true;
        synchronized (StorageAccessUtils.class) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    String secondaryId = FileUriUtils.resolveName(filePath);
                    Uri treeUri = FileUriUtils.buildUri(FileUriUtils.secondarySuffix, secondaryId);
                    if (SdkConfig.isSecondaryFlag()) {
                        new StringBuilder(StringDecoder.decode("")).append(treeUri.toString()).toString();
                    }
                    int size = uriPermissions.size();
                    for (int i = 0; i < size; ++i) {
                        UriPermission uriPermission = uriPermissions.get(i);
                        if (SdkConfig.isSecondaryFlag()) {
                            new StringBuilder(StringDecoder.decode("")).append(uriPermission.toString()).toString();
                        }
                        Uri uri = uriPermission.getUri();
                        boolean write = uriPermission.isWritePermission();
                        boolean read = uriPermission.isReadPermission();
                        if (treeUri.equals(uri) && read && write) {
                            return true;
                        }
                    }
                } catch (Throwable th) {
                    if (SdkConfig.isSecondaryFlag()) {
                        new StringBuilder(StringDecoder.decode("")).append(th).toString();
                    }
                }
                if (SdkConfig.isSecondaryFlag()) {
                    StringDecoder.decode("");
                }
                // Reached both when no grant matches and after an exception is caught.
                granted = false;
            }
        }
        return granted;
    }

    @SuppressLint("NewApi")
    public static List<SafDocumentFile> listDocuments(Uri uri) {
        List<SafDocumentFile> list = new ArrayList<>();
        SafDocumentFile[] files = null;
        try {
            SafDocumentFile treeFile = SafDocumentFile.fromTreeUri(SdkConfig.getAppContext(), uri);
            if (treeFile == null) {
                return list;
            }
            files = treeFile.listFiles();
            if (SdkConfig.isSecondaryFlag()) {
                new StringBuilder(StringDecoder.decode(""))
                        .append(treeFile.getUri())
                        .toString();
                new StringBuilder(StringDecoder.decode(""))
                        .append(files.length)
                        .toString();
            }
        } catch (Exception e) {
            if (SdkConfig.isSecondaryFlag()) {
                StringDecoder.decode("");
            }
        }

        if (files != null) {
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to
            // or remove from it.
            list = Arrays.asList(files);
        }
        return list;
    }

    public static Uri toDocumentUri(String filePath) {
        return FileUriUtils.toUri(filePath);
    }

    @SuppressLint("NewApi")
    public static Uri createFileUri(Context context, String filePath, String mimeType) {
        UriFile uriFile = new UriFile(filePath);
        return createDocument(context, uriFile, mimeType);
    }

    @SuppressLint("NewApi")
    public static Uri createDocument(Context context, UriFile file, String mimeType) {
        Uri fileUri = null;
        try {
            String path = file.getAbsolutePath();
            if (SdkConfig.isSecondaryFlag()) {
                new StringBuilder(StringDecoder.decode("")).append(path).toString();
            }
            Uri uri = FileUriUtils.toUri(path);
            if (ContentQueryHelper.hasQueryResult(context, uri)) {
                if (SdkConfig.isSecondaryFlag()) {
                    StringDecoder.decode("");
                }
                // Recomputes the same Uri already held in uri.
                fileUri = FileUriUtils.toUri(path);
            } else {
                fileUri = DocumentsContract.createDocument(
                        context.getContentResolver(),
                        file.getParentUri(),
                        mimeType,
                        file.getName());
                if (SdkConfig.isSecondaryFlag()) {
                    new StringBuilder(StringDecoder.decode(""))
                            .append(fileUri)
                            .toString();
                }
            }
        } catch (Exception e) {
            if (SdkConfig.isSecondaryFlag()) {
                StringDecoder.decode("");
            }
            fileUri = null;
        }
        return fileUri;
    }
}
