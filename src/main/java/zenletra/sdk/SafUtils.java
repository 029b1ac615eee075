/*
 * Bridges path-style SafFile objects to Storage Access Framework documents. listSafFiles turns a
 * path into a tree URI with SafUriUtils.toUri, lists the children through
 * TreeDocument.fromTreeUri, and wraps each named child back into a SafFile. createDocumentUri
 * reuses an existing document or creates one under the file's parent URI. Listing uses
 * AppContextHolder's context, and the debug branches only build strings.
 */
package zenletra.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import zenletra.DocumentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SafUtils {
    private static final String LOG_TAG = AppContextHolder.isDebug() ? "SAFUtils" : SafUtils.class.getSimpleName();

    @SuppressLint({"NewApi"})
    public static Uri createSafDocument(Context context, String str, String str2) {
        return createDocumentUri(context, new SafFile(str), str2);
    }

    @SuppressLint({"NewApi"})
    public static List<SafFile> listSafFiles(String str) {
        SafFile safFile = new SafFile(str);
        ArrayList arrayList = new ArrayList();
        String absolutePath = safFile.getAbsolutePath();
        Uri uri = SafUriUtils.toUri(absolutePath);
        if (AppContextHolder.isDebug()) {
            String str3 = "listSAFFiles uri:" + uri + " path:" + absolutePath + " path2:" + uri.getPath();
        }
        // listDocumentFiles never returns null, so this loop needs no guard. Children with empty
        // names are dropped.
        for (TreeDocument treeDocument : listDocumentFiles(uri)) {
            if (!TextUtils.isEmpty(treeDocument.getName())) {
                arrayList.add(new SafFile(absolutePath, treeDocument));
            }
        }
        return arrayList;
    }

    @SuppressLint({"NewApi"})
    public static Uri createDocumentUri(Context context, SafFile safFile, String str) {
        Uri uri = null;
        try {
            if (AppContextHolder.isDebug()) {
                String str3 = "createDocument path:" + safFile.getAbsolutePath();
            }
            // An existing document is returned as is instead of being created a second time.
            if (DocumentUtils.documentExists(context, SafUriUtils.toUri(safFile.getAbsolutePath()))) {
                AppContextHolder.isDebug();
                uri = SafUriUtils.toUri(safFile.getAbsolutePath());
            } else {
                // str is the MIME type, and the SafFile's name becomes the display name.
                uri = DocumentsContract.createDocument(context.getContentResolver(), safFile.getParentUri(), str, safFile.getName());
                if (AppContextHolder.isDebug()) {
                    String str6 = "createFile uri:" + uri;
                }
            }
        } catch (Exception e) {
            AppContextHolder.isDebug();
            uri = null;
        }
        return uri;
    }

    /**
     * Returns an empty list when the tree URI cannot be opened or listing throws. Otherwise it
     * returns a fixed-size list view over the listed array.
     */
    @SuppressLint({"NewApi"})
    public static List<TreeDocument> listDocumentFiles(Uri uri) {
        TreeDocument[] treeDocumentArr = null;
        List<TreeDocument> arrayList = new ArrayList();
        try {
            TreeDocument fromTreeUri = TreeDocument.fromTreeUri(AppContextHolder.getContext(), uri);
            if (fromTreeUri == null) {
                return arrayList;
            }
            treeDocumentArr = fromTreeUri.listFiles();
            if (AppContextHolder.isDebug()) {
                String str = "listDocumentFiles documentsTree:" + fromTreeUri.getUri();
                String str2 = "listDocumentFiles documentFiles size:" + treeDocumentArr.length;
            }
        } catch (Exception e) {
            AppContextHolder.isDebug();
        }
        if (treeDocumentArr != null) {
            arrayList = Arrays.asList(treeDocumentArr);
        }
        return arrayList;
    }
}
