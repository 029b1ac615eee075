package zenletra;

import android.content.Context;
import android.net.Uri;

import zenletra.sdk.TreeDocument;

/**
 * A document inside a granted SAF tree, read through zenletra.sdk.TreeDocument.
 */
final class TreeStorageDocument extends StorageDocument {
    private final TreeDocument document;

    TreeStorageDocument(StorageDocument parent, Context context, Uri documentUri) {
        this(TreeDocument.fromTreeUri(context, documentUri));
    }

    private TreeStorageDocument(TreeDocument document) {
        if (document == null) {
            throw new IllegalArgumentException("not a tree document");
        }
        this.document = document;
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
    public StorageDocument createFile(String type, String name) {
        TreeDocument child = document.createFile(type, name);
        return child == null ? null : new TreeStorageDocument(child);
    }

    @Override
    public boolean exists() {
        return document.exists();
    }

    @Override
    public String getName() {
        return document.getName();
    }

    @Override
    public Uri getUri() {
        return document.getUri();
    }

    @Override
    public boolean isDirectory() {
        return document.isDirectory();
    }

    @Override
    public boolean isFile() {
        return document.exists() && !document.isDirectory();
    }

    @Override
    public long lastModified() {
        return document.lastModified();
    }

    @Override
    public long length() {
        return document.getLength();
    }

    @Override
    public StorageDocument[] listFiles() {
        TreeDocument[] children = document.listFiles();
        StorageDocument[] files = new StorageDocument[children.length];
        for (int i = 0; i < children.length; i++) {
            files[i] = new TreeStorageDocument(children[i]);
        }
        return files;
    }

    @Override
    public String[] listNames() {
        return document.listFileNames();
    }
}
