/*
 * Abstract view of a file or directory in storage; subclasses supply the queries, the listing and
 * file creation. fromTreeUri builds a TreeStorageDocument for a document tree Uri on LOLLIPOP and
 * later. It returns null on older versions or when any step throws.
 */
package zenletra;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

public abstract class StorageDocument {
    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract StorageDocument createFile(String type, String name);

    public abstract boolean exists();

    public abstract String getName();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long lastModified();

    public abstract long length();

    public abstract StorageDocument[] listFiles();

    public abstract String[] listNames();

    public static StorageDocument fromTreeUri(Context context, Uri treeUri) {
        StorageDocument document = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String docId = DocumentsContract.getTreeDocumentId(treeUri);
                // A Uri that already names a document inside the tree uses that document's id
                // instead of the id of the tree's root.
                if (DocumentsContract.isDocumentUri(context, treeUri)) {
                    docId = DocumentsContract.getDocumentId(treeUri);
                }
                document = new TreeStorageDocument(null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri, docId));
            }
        } catch (Exception e) {
            AppEnv.isDebug();
        }
        return document;
    }
}
