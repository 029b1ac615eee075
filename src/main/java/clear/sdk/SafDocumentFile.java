/*
 * An abstract Storage Access Framework document that subclasses fill in. fromTreeUri is the way
 * in: it turns a tree URI into a SafTreeDocumentFile for the tree's root, or for the document the
 * URI names inside that tree. isFile is built from exists and isDirectory rather than being a
 * subclass hook.
 */
package clear.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import com.obraren.step_obraren.StringDecoder;

public abstract class SafDocumentFile {

    public abstract Uri getUri();
    public abstract String getName();
    public abstract boolean isDirectory();

    /**
     * A missing entry gives false, so isFile and isDirectory can both be false for the same
     * object.
     */
    public boolean isFile() {
        return exists() && !isDirectory();
    }
    public abstract boolean canRead();
    public abstract boolean canWrite();
    public abstract long length();
    public abstract boolean exists();
    public abstract long lastModified();
    public abstract SafDocumentFile[] listFiles();
    public abstract String[] listChildNames();

    /**
     * Returns null on API levels below 21 and whenever any step throws, such as for a URI that is
     * not a tree URI. Callers must check for null.
     */
    public static SafDocumentFile fromTreeUri(Context context, Uri treeUri) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String expectedDocumentId2 = DocumentsContract.getTreeDocumentId(treeUri);
                // A tree URI that already names a document inside the tree replaces the root id
                // with that document's id.
                if (DocumentsContract.isDocumentUri(context, treeUri)) {
                    // 指向树内文档时使用该文档的ID
                    expectedDocumentId2 = DocumentsContract.getDocumentId(treeUri);
                }

                // The document URI is built under the tree URI, so the result stays tied to that
                // tree.
                Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, expectedDocumentId2);
                return new SafTreeDocumentFile(null, context, documentUri);

            }
        } catch (Exception e) {
            if(SdkConfig.isSecondaryFlag()){
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
        return null;
    }

    public abstract SafDocumentFile createFile(String mimeType, String displayName);
    public abstract boolean delete();

}
