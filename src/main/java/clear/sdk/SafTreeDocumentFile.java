package clear.sdk;

import android.content.Context;
import android.net.Uri;

import zenletra.sdk.TreeDocument;

/**
 * A document inside a granted SAF tree, read through zenletra's TreeDocument.
 */
class SafTreeDocumentFile extends SafDocumentFile {
    private final TreeDocument document;

    SafTreeDocumentFile(SafDocumentFile parent, Context context, Uri documentUri) {
        this(TreeDocument.fromTreeUri(context, documentUri));
    }

    private SafTreeDocumentFile(TreeDocument document) {
        if (document == null) {
            throw new IllegalArgumentException("not a tree document");
        }
        this.document = document;
    }

    @Override
    public Uri getUri() {
        return document.getUri();
    }

    @Override
    public String getName() {
        return document.getName();
    }

    @Override
    public boolean isDirectory() {
        return document.isDirectory();
    }

    @Override
    public boolean canRead() {
        return document.isReadable();
    }

    @Override
    public boolean canWrite() {
        return document.isWritable();
    }

    @Override
    public long length() {
        return document.getLength();
    }

    @Override
    public boolean exists() {
        return document.exists();
    }

    @Override
    public long lastModified() {
        return document.lastModified();
    }

    @Override
    public SafDocumentFile[] listFiles() {
        TreeDocument[] children = document.listFiles();
        SafDocumentFile[] files = new SafDocumentFile[children.length];
        for (int i = 0; i < children.length; i++) {
            files[i] = new SafTreeDocumentFile(children[i]);
        }
        return files;
    }

    @Override
    public String[] listChildNames() {
        return document.listFileNames();
    }

    @Override
    public SafDocumentFile createFile(String mimeType, String displayName) {
        TreeDocument child = document.createFile(mimeType, displayName);
        return child == null ? null : new SafTreeDocumentFile(child);
    }

    @Override
    public boolean delete() {
        try {
            return android.provider.DocumentsContract.deleteDocument(
                    SdkConfig.getAppContext().getContentResolver(), document.getUri());
        } catch (Exception e) {
            return false;
        }
    }
}
