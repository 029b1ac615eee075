/*
 * Wraps java.io.File so that paths reachable through a storage-access tree are served by a
 * SafDocumentFile, while all other paths keep the plain File behaviour. Each constructor resolves
 * documentFile only when SdkVersionUtil.canAccessPath accepts the path; most overrides then branch
 * on whether documentFile is null. Deletion, directory creation and renaming first try the plain
 * File call and turn to DocumentFileOps only when SdkConfig.isFeatureFlag() is set. Listing can be
 * taken over entirely by SdkConfig.listener.
 */
package clear.sdk;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class UriFile extends File {
	/**
	 * Null means the path is handled by java.io.File alone; transient keeps it out of Java
	 * serialization of the File.
	 */
	transient SafDocumentFile documentFile;

	public UriFile(String parent, String child) {
		super(parent, child);

		String path = parent + File.separator + child;
		if(SdkVersionUtil.canAccessPath(path)) {
			Uri uri = FileUriUtils.toUri(path);
			documentFile = SafDocumentFile.fromTreeUri(SdkConfig.getAppContext(), uri);
		}
	}
	public UriFile(File parent, String child) {
		super(parent, child);

		String path = parent.getAbsolutePath() + File.separator + child;
		if(SdkVersionUtil.canAccessPath(path)) {
			Uri uri = FileUriUtils.toUri(path);
			documentFile = SafDocumentFile.fromTreeUri(SdkConfig.getAppContext(), uri);
		}
	}

	public UriFile(String pathname) {
		super(pathname);
		if(SdkVersionUtil.canAccessPath(pathname)) {
			Uri uri = FileUriUtils.toUri(pathname);
			documentFile = SafDocumentFile.fromTreeUri(SdkConfig.getAppContext(), uri);
		}
	}
	
	public UriFile(File superFile) {
		this(superFile.getAbsolutePath());
	}
	
	/**
	 * Builds the path from the parent and the document's own name, taking the given document as is
	 * instead of resolving one from the path.
	 */
	public UriFile(String parentPath, SafDocumentFile documentFile) {
		super(parentPath + File.separator + documentFile.getName());
		this.documentFile = documentFile;
	}

	private String parentPath(String path) {
		int separatorIndex = path.lastIndexOf(File.separatorChar);
		// Index 0 (as in "/a") also yields "", so a root-level child has no parent; "/storage/x/y"
		// yields "/storage/x".
		if(separatorIndex > 0) {
			return path.substring(0, separatorIndex);
		} else {
			return "";
		}
	}

	public Uri getUri() {
		if (documentFile != null) {
			return documentFile.getUri();
		} else {
			return FileUriUtils.toUri(super.getAbsolutePath());
		}
	}
	public UriFile parentDir() {
		String tmpPath = parentPath(getAbsolutePath());
		// Returns null for an empty parent path, so callers of getParentFile must handle null.
		if (!TextUtils.isEmpty(tmpPath))
			return new UriFile(tmpPath);
		else
			return null;
	}
	public Uri getParentUri() {
		return FileUriUtils.toUri(super.getParent());
	}
	@Override
	public boolean canRead() {
		if (documentFile == null) {
			return super.canRead();
		}

		return documentFile.canRead();
	}
	@Override
	public boolean canWrite() {
		if (documentFile == null) {
			return super.canWrite();
		}

		return documentFile.canWrite();
	}
	@Override
	public boolean createNewFile() throws IOException {
		boolean ret;
		if (documentFile == null) {
			ret = super.createNewFile();
		} else {
			String name = getName();
			// An empty name fails without calling the document API.
			ret = !TextUtils.isEmpty(name) && documentFile.createFile(StringDecoder.decode(""), name) != null;
		}

		return ret;
	}

	@Override
	public boolean delete() {
		boolean deleteResult = false;
		try {
			deleteResult = new File(getAbsolutePath()).delete();
		} catch (Exception e) {

		}

		// The document fallback runs only when the plain delete failed and the feature flag is on.
		if (!SdkConfig.isFeatureFlag() || deleteResult) {
			return deleteResult;
		}

		// A non-empty directory is not removed through the document API
		if (!isFile()) {
			String[] children = list();
			if (children != null && children.length > 0) {
				return deleteResult;
			}
		}

		return DocumentFileOps.deletePath(SdkConfig.getAppContext(), getAbsolutePath(), null);
	}
	
	@Override
	public boolean exists() {
		boolean exists = false;
		if (documentFile != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				try {
					// F_OK checks existence straight from the file system, without querying the
					// document provider.
					return Os.access(getAbsolutePath(), OsConstants.F_OK);
				} catch (Exception e) {
					if (e instanceof ErrnoException) {
						// ENOENT is a definite "absent"; any other error falls back to asking the
						// document.
						if (((ErrnoException) e).errno == OsConstants.ENOENT) {
							return false;
						}
					}
					exists = documentFile.exists();
				}
			} else {
				exists = documentFile.exists();
			}
		} else {
			exists = super.exists();
		}
		return exists;
	}

	@Override
	public File getParentFile() {
		return parentDir();
	}
	@Override
	public boolean isDirectory() {
		if (documentFile == null) {
			return super.isDirectory();
		}
		
		return documentFile.isDirectory();
	}
	@Override
	public boolean isFile() {
		if (documentFile == null) {
			return super.isFile();
		}
		
		return documentFile.isFile();
	}

	@Override
	public boolean isHidden() {
		String name = getName();
		return name.startsWith(StringDecoder.decode(""));
	}
	@Override
	public long lastModified() {
		if (documentFile == null) {
			return super.lastModified();
		}

		return documentFile.lastModified();
	}
	@Override
	public long length() {
		if (documentFile == null) {
			return super.length();
		}
		
		return documentFile.length();
	}
	@SuppressLint("NewApi")
	@Override
	public String[] list() {
		// A registered listener replaces both listing paths; if it returns null, null is returned
		// with no fallback.
		if (SdkConfig.listener != null) {
			List<String> childNames = SdkConfig.listener.listChildNames(getAbsolutePath());
			if(childNames != null) {
				String[] customLister = new String[childNames.size()];
				return childNames.toArray(customLister);
			}
			return null;
		}

		if (documentFile == null) {
			return super.list();
		}

		return documentFile.listChildNames();
	}
	@Override
	public File[] listFiles() {
		if (SdkConfig.listener != null) {
			return SdkConfig.listener.listFiles(getAbsolutePath());
		}

		if (documentFile == null) {
			return super.listFiles();
		}
		
		// Children come from StorageAccessUtils by path rather than from documentFile.
		List<UriFile> fileList = StorageAccessUtils.listFiles(getAbsolutePath());
		UriFile[] files = new UriFile[fileList.size()];
		
		return fileList.toArray(files);
	}

	@Override
	public boolean mkdirs() {
		boolean mkdirsResult = false;
		try {
			mkdirsResult = super.mkdirs();
		} catch (Exception e) {

		}

		// Plain mkdirs is tried first; mkdirsSafe runs only when it failed and the feature flag is
		// on.
		return SdkConfig.isFeatureFlag() && !mkdirsResult ? DocumentFileOps.mkdirsSafe(SdkConfig.getAppContext(), this) : mkdirsResult;
	}

	@Override
	public boolean renameTo(File dest) {
		boolean superName = false;

		// Taken only for a plain source with a plain destination path and a successful rename; if
		// the plain rename fails, the document branches below are tried.
		if (documentFile == null && !SdkVersionUtil.canAccessPath(dest.getAbsolutePath()) && super.renameTo(dest)) {
			superName = true;
		} else if (!SdkConfig.isFeatureFlag()) {
			return false;
		} else if (TextUtils.equals(getParent(), dest.getParent()) && !TextUtils.equals(getName(), dest.getName())) {
			return DocumentFileOps.renameFile(SdkConfig.getAppContext(), this, dest.getName());
		} else if ((!TextUtils.equals(getParent(), dest.getParent()) && TextUtils.equals(getName(), dest.getName()))) {
			return DocumentFileOps.moveFile(SdkConfig.getAppContext(), this, new UriFile(dest), null);
		} else if(!TextUtils.equals(getParent(), dest.getParent()) && !TextUtils.equals(getName(), dest.getName())) {
			// Move into the target directory first, then rename there
			String path = dest.getParent() + File.separator + getName();
			if (DocumentFileOps.moveFile(SdkConfig.getAppContext(), this, new UriFile(path), null)) {
				return DocumentFileOps.renameFile(SdkConfig.getAppContext(), new UriFile(path), dest.getName());
			}
		}

		// Reached also when parent and name both match, which returns false.
		return superName;
	}

	@Override
	public boolean setLastModified(long lastModified) {
		if (documentFile != null) {
			// The timestamp of a document-backed file is never changed; false is reported.
			return false;
		}
		
		return super.setLastModified(lastModified);
	}
}
