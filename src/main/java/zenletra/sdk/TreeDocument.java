/*
 * Defines an abstract view of a document in a SAF tree that keeps a link to the document it was
 * listed from or created under. fromTreeUri is the entry point that builds the root
 * DocumentTreeFile.
 */
package zenletra.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

public abstract class TreeDocument {
    /**
     * Null for documents made by fromTreeUri. For children, it is the document that listed or
     * created them.
     */
    private final TreeDocument parent;

    public abstract TreeDocument createFile(String mimeType, String displayName);

    public abstract boolean canDelete();

    public abstract boolean exists();

    public abstract String getName();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isReadable();

    public abstract boolean isWritable();

    public abstract long lastModified();

    public abstract long getLength();

    public abstract String[] listFileNames();

    public abstract TreeDocument[] listFiles();

    TreeDocument(TreeDocument treeDocument) {
        this.parent = treeDocument;
    }

    public static TreeDocument fromTreeUri(Context context, Uri uri) {
        // Tree document URIs need API 21, so older devices get null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        try {
            // A plain tree URI resolves to the tree's root document. A URI that already names a
            // document keeps that document's id, so listing starts from the folder it points to.
            // Any exception, such as a non-tree URI, returns null.
            String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
            if (DocumentsContract.isDocumentUri(context, uri)) {
                treeDocumentId = DocumentsContract.getDocumentId(uri);
            }
            return new DocumentTreeFile(null, context, DocumentsContract.buildDocumentUriUsingTree(uri, treeDocumentId));
        } catch (Exception e) {
            AppContextHolder.isDebug();
            return null;
        }
    }
}
