/*
 * Wraps one Storage Access Framework document URI as a TreeDocument, answering metadata calls
 * through DocumentUtils and listing or creating children through DocumentsContract and the
 * ContentResolver. Each child it returns is a new DocumentTreeFile whose parent is the current
 * object and whose URI is built from the same tree with buildDocumentUriUsingTree. Query and
 * create failures are swallowed, so listing yields empty arrays and createFile yields null.
 */
package zenletra.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import zenletra.DocumentUtils;

import java.util.ArrayList;

class DocumentTreeFile extends TreeDocument {
    private Context context;
    private Uri treeUri;

    DocumentTreeFile(TreeDocument treeDocument, Context context, Uri uri) {
        super(treeDocument);
        this.context = context;
        this.treeUri = uri;
    }

    /**
     * RuntimeExceptions from close are rethrown, while checked exceptions are dropped.
     */
    private static void closeCursorSafely(AutoCloseable cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {}
        }
    }

    /**
     * Returns null instead of throwing when the provider refuses or the call fails.
     */
    private static Uri createChildDocument(Context context, Uri parentUri, String mimeType, String displayName) {
        Uri uri = null;
        try {
            uri = DocumentsContract.createDocument(context.getContentResolver(), parentUri, mimeType, displayName);
        } catch (Exception e) {
        }
        return uri;
    }

    @Override
    public String getName() {
        return DocumentUtils.getName(this.context, this.treeUri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentUtils.isDirectory(this.context, this.treeUri);
    }

    @Override
    public boolean isReadable() {
        return DocumentUtils.isReadable(this.context, this.treeUri);
    }

    @Override
    public long getLength() {
        return DocumentUtils.getLength(this.context, this.treeUri);
    }

    @Override
    public Uri getUri() {
        return this.treeUri;
    }

    @Override
    public boolean exists() {
        return DocumentUtils.documentExists(this.context, this.treeUri);
    }

    @Override
    public TreeDocument[] listFiles() {
        ContentResolver contentResolver = this.context.getContentResolver();
        // Children are addressed by this URI's own document id, so listing works on any folder
        // inside the granted tree, not only its root.
        Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(this.treeUri, DocumentsContract.getDocumentId(this.treeUri));
        ArrayList arrayList = new ArrayList();
        Cursor query = null;
        try {
            query = contentResolver.query(buildChildDocumentsUriUsingTree, new String[]{"document_id", "_display_name"}, null, null, null);
            // A null cursor from query throws here and is caught below, which leaves the list
            // empty.
            while (query.moveToNext()) {
                // Rows without a display name are skipped. Column 1 is _display_name and column 0
                // is document_id, following the projection above.
                if (!TextUtils.isEmpty(query.getString(1))) {
                    arrayList.add(DocumentsContract.buildDocumentUriUsingTree(this.treeUri, query.getString(0)));
                }
            }
        } catch (Exception e) {
            String str2 = "Failed query: " + e;
        } finally {
            closeCursorSafely(query);
        }
        Uri[] uriArr = (Uri[]) arrayList.toArray(new Uri[arrayList.size()]);
        TreeDocument[] treeDocumentArr = new TreeDocument[uriArr.length];
        for (int i = 0; i < uriArr.length; i++) {
            treeDocumentArr[i] = new DocumentTreeFile(this, this.context, uriArr[i]);
        }
        return treeDocumentArr;
    }

    @Override
    public long lastModified() {
        return DocumentUtils.lastModified(this.context, this.treeUri);
    }

    @Override
    public TreeDocument createFile(String mimeType, String displayName) {
        // A null result from the provider makes this method return null, so callers must check it
        // before using the child.
        Uri createChildDocument = createChildDocument(this.context, this.treeUri, mimeType, displayName);
        if (createChildDocument != null) {
            return new DocumentTreeFile(this, this.context, createChildDocument);
        }
        return null;
    }

    @Override
    public String[] listFileNames() {
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(this.treeUri, DocumentsContract.getDocumentId(this.treeUri));
        ArrayList arrayList = new ArrayList();
        Cursor query = null;
        try {
            // Only the display name column is requested, because no child URIs are built here.
            query = contentResolver.query(buildChildDocumentsUriUsingTree, new String[]{"_display_name"}, null, null, null);
            while (query.moveToNext()) {
                String string = query.getString(0);
                if (!TextUtils.isEmpty(string)) {
                    arrayList.add(string);
                }
            }
        } catch (Exception e) {
            String str2 = "Failed query: " + e;
        } finally {
            closeCursorSafely(query);
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    @Override
    public boolean isWritable() {
        return DocumentUtils.isWritable(this.context, this.treeUri);
    }

    @Override
    public boolean canDelete() {
        return DocumentUtils.canDelete(this.context, this.treeUri);
    }
}
