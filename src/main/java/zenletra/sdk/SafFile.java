/*
 * Extends java.io.File so each operation goes either to the plain file system or, when a SAF tree
 * document was resolved for the path, to that TreeDocument. Constructors resolve the document only
 * when SdkVersionUtil.canAccessPath accepts the path, via SafUriUtils.toUri and
 * TreeDocument.fromTreeUri; otherwise document stays null and File's own behavior is used. Delete,
 * mkdirs and rename try the plain call first and fall back to StorageFileUtils only when
 * AppContextHolder.isSafRequired. Listing gives SdkConfig.listener precedence whenever it is set.
 */
package zenletra.sdk;

import clear.sdk.FileStreams;

import clear.sdk.ContentQueryHelper;

import clear.sdk.SdkVersionUtil;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import clear.sdk.SdkConfig;

/**
 * A SAFFile is a {@link File} that may be handled using SAF.
 */
public class SafFile extends File {
    /**
     * Null means plain-file mode; transient, so it is left out when this File subclass is
     * serialized.
     */
    transient TreeDocument document;

    public SafFile(File parent) {
        this(parent.getAbsolutePath());
    }

    public SafFile(String parent, String child) {
        super(parent, child);
        // The path is joined as given, not made absolute: parent "/a" and child "b" give "/a/b".
        String abpath = parent + File.separator + child;
        if (SdkVersionUtil.canAccessPath(abpath)) {
            Uri uri = SafUriUtils.toUri(abpath);
            document = TreeDocument.fromTreeUri(AppContextHolder.getContext(), uri);
        }
    }

    public SafFile(File parent, String child) {
        super(parent, child);
        // Unlike the String variant, the parent is made absolute before joining.
        String abpath =  parent.getAbsolutePath() + File.separator + child;
        if (SdkVersionUtil.canAccessPath(abpath)) {
            Uri uri = SafUriUtils.toUri(abpath);
            document = TreeDocument.fromTreeUri(AppContextHolder.getContext(), uri);
        }
    }

    public SafFile(String filePath) {
        super(filePath);
        if (SdkVersionUtil.canAccessPath(filePath)) {
            Uri uri = SafUriUtils.toUri(filePath);
            document = TreeDocument.fromTreeUri(AppContextHolder.getContext(), uri);
        }
    }
    /**
     * Takes an already resolved document, so no URI lookup happens; the path is parent plus the
     * document's name.
     */
    public SafFile(String parent, TreeDocument document) {
        super(parent + File.separator + document.getName());
        this.document = document;
    }
    /**
     * Plain files can always be deleted; SAF documents are checked against the delete flag.
     */
    @SuppressLint("NewApi")
    public boolean canDelete() {
        // Reads a long value for the document URI and masks it with FLAG_SUPPORTS_DELETE; any
        // nonzero result means deletable.
        if (document == null) return true;
        else
            return (ContentQueryHelper.queryLongValue(AppContextHolder.getContext(), document.getUri()) & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0;
    }
    @Override
    public boolean canRead() {
        if (document == null) return super.canRead();
        return document.isReadable();
    }

    @Override
    public boolean canWrite() {
        if (document == null) return super.canWrite();
        return document.isWritable();
    }

    @Override
    public boolean createNewFile() throws IOException {
        if (document == null)  return super.createNewFile();
        String name = getName();
        if (!TextUtils.isEmpty(name)) {
            return document.createFile("*/*", name) != null;
        }
        return false;
    }

    @Override
    public boolean delete() {
        boolean deleted = false;
        try {
            // A fresh plain File bypasses this class's overrides; an exception counts as not
            // deleted.
            deleted = new File(getAbsolutePath()).delete();
        } catch (Exception e) {
        }
        // When SAF is not required the plain result is final; a successful plain delete also ends
        // here.
        if (!AppContextHolder.isSafRequired() || deleted)
            return deleted;

        // Uses the overridden isFile and list, so a directory with any children, including those
        // reported by SdkConfig.listener, is not deleted through SAF.
        if (!isFile()) {
            String[] subfiles = list();
            if (subfiles != null && subfiles.length > 0)
                return false;
        }
        return StorageFileUtils.deleteFile(AppContextHolder.getContext(), getAbsolutePath(), null);
    }

    @Override
    public boolean exists() {
        if (document == null) return super.exists();
        // On Lollipop and later, access with F_OK decides first: success means present and ENOENT
        // means absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                return Os.access(getAbsolutePath(), OsConstants.F_OK);
            } catch (Exception e) {
                if (e instanceof ErrnoException && ((ErrnoException)e).errno == OsConstants.ENOENT) {
                    return false;
                }
            }
        }
        // Reached before Lollipop, or when access fails with an error other than ENOENT.
        return document.exists();
    }

    /**
     * If the direct open throws, the open is retried through FileStreams. An exception from that
     * retry is not caught here.
     */
    public FileInputStream getInputStream() {
        FileInputStream inputStream = null;
        try {
            if (document == null) {
                inputStream = new FileInputStream(this);
            } else {
                // Document-backed paths are opened through FileStreams rather than a direct
                // FileInputStream.
                inputStream = FileStreams.openInputStream(getAbsolutePath());
            }
        } catch (Exception e) {
            inputStream = FileStreams.openInputStream(getAbsolutePath());
        }
        return inputStream;
    }
    public FileOutputStream getOutputStream() {
        return getOutputStream(false);
    }
    public FileOutputStream getOutputStream(boolean append) {
        FileOutputStream outputStream = null;
        try {
            if (document == null) {
                outputStream = new FileOutputStream(this, append);
            } else {
                // Same split as getInputStream: document-backed paths go through FileStreams with
                // the same append flag.
                outputStream = FileStreams.openOutputStream(getAbsolutePath(), append);
            }
        } catch (Exception e) {
            outputStream = FileStreams.openOutputStream(getAbsolutePath(), append);
        }
        return outputStream;

    }
    @Override
    public SafFile getParentFile() {
        // Cuts at the last separator: "/a/b/c" gives "/a/b", while "/a" has index 0, becomes
        // empty, and yields null.
        String parent = getAbsolutePath();
        int index = parent.lastIndexOf(File.separatorChar);
        parent = index > 0 ? parent.substring(0, index) : "";
        return !TextUtils.isEmpty(parent) ? new SafFile(parent) : null;
    }

    public Uri getParentUri() {
        return SafUriUtils.toUri(super.getParent());
    }

    public Uri getUri() {
        // A resolved document supplies its own URI; otherwise the absolute path is converted.
        if (document != null)
            return document.getUri();
        return SafUriUtils.toUri(super.getAbsolutePath());
    }

    @Override
    public boolean isDirectory() {
        if (document == null)  return super.isDirectory();
        return document.isDirectory();
    }

    @Override
    public boolean isFile() {
        if (document == null) return super.isFile();
        return !document.isDirectory();
    }

    @Override
    public boolean isHidden() {
        // Only a leading dot in the name counts; the document is not consulted.
        return getName().startsWith(".");
    }

    @Override
    public long lastModified() {
        if (document == null) return super.lastModified();
        return document.lastModified();
    }

    @Override
    public long length() {
        if (document == null) return super.length();
        return document.getLength();
    }
    @Override
    @SuppressLint("NewApi")
    public String[] list() {

        // A registered listener overrides both modes, and a null name list from it becomes a null
        // array.
        if (SdkConfig.listener != null) {
            List<String> subNames = SdkConfig.listener.listChildNames(getAbsolutePath());
            return subNames != null ? subNames.toArray(new String[subNames.size()]) : null;
        }

        if (document == null)  return super.list();

        return document.listFileNames();

    }

    public SafFile[] listSAFFiles() {

        // Document-backed children come from SafUtils; plain children are wrapped below, so each
        // one resolves its own document in the constructor.
        if (document != null) {
            List<SafFile> safFileList = SafUtils.listSafFiles(getAbsolutePath());
            SafFile[] list = new SafFile[safFileList.size()];
            list = safFileList.toArray(list);
            return list;
        }
        File[] safFiles = super.listFiles();
        int length = safFiles.length;
        SafFile[] list = new SafFile[length];
        for (int i = 0; i < length; i++)
            list[i] = new SafFile(safFiles[i].getAbsolutePath());

        return list;
    }

    public SafFile[] listSAFFiles(FileFilter filter) {

        if (document != null) {
            List<SafFile> safFileList = new ArrayList<>();
            List<SafFile> list = SafUtils.listSafFiles(getAbsolutePath());

            for (SafFile child : list) {
                // A null filter accepts every child.
                if (filter == null || filter.accept(child)) {
                    safFileList.add(child);
                }
            }
            SafFile[] safFiles = new SafFile[safFileList.size()];
            safFiles = safFileList.toArray(safFiles);
            return safFiles;
        }
        // Here the filter sees plain File children, which are then wrapped as SafFile.
        File[] files = super.listFiles(filter);
        int length = files.length;
        SafFile[] li = new SafFile[length];
        for (int i = 0; i < length; i++)
            li[i] = new SafFile(files[i].getAbsolutePath());
        return li;

    }

    @Override
    public File[] listFiles() {
        // The listener's array is returned as is, ahead of both the document and plain paths.
        if (SdkConfig.listener != null) {
            return SdkConfig.listener.listFiles(getAbsolutePath());
        }
        if (document != null) {
            List<SafFile> safFileList = SafUtils.listSafFiles(getAbsolutePath());
            SafFile[] list = new SafFile[safFileList.size()];
            list = safFileList.toArray(list);
            return list;
        }
        return super.listFiles();
    }

    @Override
    public boolean mkdirs() {
        boolean mkdirs = false;
        try {
            mkdirs = super.mkdirs();
        } catch (Exception e) {
        }
        // The SAF fallback runs only when the plain mkdirs fails and SAF is required; otherwise
        // the plain result is returned.
        return AppContextHolder.isSafRequired() && !mkdirs ? StorageFileUtils.makeDirs(AppContextHolder.getContext(), this) : mkdirs;
    }

    /**
     * Falls back to SAF when a plain rename is not possible: renames in place,
     * moves into another folder, or moves and then renames.
     */
    @Override
    public boolean renameTo(File dest) {
        boolean renameTo = false;

        // Short-circuiting means the plain rename runs only when neither this file nor dest is
        // SAF-backed; its success takes the else branch and returns true.
        if (document != null || SdkVersionUtil.canAccessPath(dest.getAbsolutePath()) || !super.renameTo(dest)) {
            if (!AppContextHolder.isSafRequired()) {
                // renameTo is still false here.
                return renameTo;
            }
            // Same folder, new name, e.g. "/a/x" to "/a/y": rename in place.
            if (TextUtils.equals(getParent(), dest.getParent()) && !TextUtils.equals(getName(), dest.getName())) {
                return StorageFileUtils.renameFile(AppContextHolder.getContext(), this, dest.getName());
            } else if (!TextUtils.equals(getParent(), dest.getParent()) && TextUtils.equals(getName(), dest.getName())) {
                // New folder, same name, e.g. "/a/x" to "/b/x": move only.
                return StorageFileUtils.moveFile(AppContextHolder.getContext(), this, new SafFile(dest), null);
            } else if (!TextUtils.equals(getParent(), dest.getParent()) && !TextUtils.equals(getName(), dest.getName())) {
                // "/a/x" to "/b/y" first moves to "/b/x", then renames that to "y"; a failed move
                // returns false.
                String _path = dest.getParent() + File.separator + getName();
                if (StorageFileUtils.moveFile(AppContextHolder.getContext(), this, new SafFile(_path), null)) {
                    return StorageFileUtils.renameFile(AppContextHolder.getContext(), new SafFile(_path), dest.getName());
                }
            }
        } else {
            return true;
        }
        // Also reached when parent and name both match, so renaming a path onto itself through SAF
        // reports false.
        return false;
    }

    @Override
    public boolean setLastModified(long time) {
        if (document == null) return super.setLastModified(time);
        // Document-backed files never change their timestamp and report false.
        return false;
    }
}
