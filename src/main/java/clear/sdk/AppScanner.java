/*
 * Lists the children of a storage path as AppModel.AppEntry records. listEntries picks the source:
 * on SDK 32 or later, when the path equals PathUtils.getBaseDir() ignoring case, it returns one
 * folder-like entry per package name from listInstalledApps. Otherwise listDocuments queries the
 * folder's children through its Storage Access Framework tree URI. Package names read from the
 * PackageManager are cached in a static list shared by all calls. Exceptions are swallowed, so
 * callers get an empty or partial list rather than an error.
 */
package clear.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AppScanner {
	private static final boolean debug = SdkConfig.isSecondaryFlag();
	private static final String TAG = debug ? StringDecoder.decode("") : AppScanner.class.getSimpleName();
	/**
	 * Filled on the first call without a source and never cleared, so packages installed later are
	 * not seen; access is not synchronized.
	 */
	private static List<String> installedPackages = new ArrayList<String>();

	/**
	 * A non-null source supplies its own names and bypasses the cache; any exception yields a new
	 * empty list instead of null.
	 */
	private static List<String> loadPackageNames(final AppModel.AppSource source) {
		List<String> names = null;
		try {
			if (source != null) {
				names = source.packageNames();
			} else {
				if (installedPackages.isEmpty()) {
					final PackageManager pm = SdkConfig.getAppContext().getPackageManager();
					final List<PackageInfo> packs = pm.getInstalledPackages(0);
					for (final PackageInfo p : packs) {
						installedPackages.add(p.packageName);
					}
				}
				// Hands back the shared static list itself, so the caller iterates the cache
				// directly.
				names = installedPackages;
			}
		} catch (final Exception e) {
			names = new ArrayList<String>();
		}
		return names;
	}

	/**
	 * Each package name becomes a directory entry with zero size and time; an exception mid-loop
	 * keeps the entries already added.
	 */
	public static List<AppModel.AppEntry> listInstalledApps(final AppModel.AppSource source) {
		final List<AppModel.AppEntry> entries = new ArrayList<AppModel.AppEntry>();
		try {
			final List<String> names = loadPackageNames(source);
			for (final String packname : names) {
				final AppModel.AppEntry entry = new AppModel.AppEntry();
				entry.name = packname;
				entry.size = 0;
				entry.lastModified = 0;
				entry.directory = true;
				entries.add(entry);
			}
			if (debug) {
				new StringBuilder(StringDecoder.decode("")).append(entries.size()).toString();
			}
		} catch (final Exception e) {
		}
		return entries;
	}

	public static List<AppModel.AppEntry> listEntries(final Context context, final String path, final AppModel.AppSource source) {
		// path must be non-null or equalsIgnoreCase throws; for example, on an SDK 32 device, an
		// upper-cased base dir still takes the package branch.
		if (SdkVersionUtil.isSdk32OrLater() && path.equalsIgnoreCase(PathUtils.getBaseDir())) {
			return listInstalledApps(source);
		}
		return listDocuments(context, path);
	}

	private static List<AppModel.AppEntry> listDocuments(final Context context, final String path) {
		final List<AppModel.AppEntry> docs = new ArrayList<AppModel.AppEntry>();
		// The DocumentsContract tree calls below need API 21, so older releases get an empty list.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // API 21
			return docs;
		}
		Cursor cursor = null;
		ContentResolver contentResolver;
		Uri uri_tree, uri_docid;
		try {
			contentResolver = context.getContentResolver();
			uri_tree = StorageAccessUtils.toDocumentUri(path);
			// Pairs the tree URI with its own document id, so the query returns the direct
			// children of that folder.
			uri_docid = DocumentsContract.buildChildDocumentsUriUsingTree(uri_tree, DocumentsContract.getDocumentId(uri_tree));
			try {
				// The loop reads these four columns by index 0 to 3 as name, size, last-modified
				// and MIME type, so their order here must match.
				cursor = contentResolver.query(uri_docid, new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, null, null, null);
			} catch (final SecurityException e) {
				if (debug) {
					new StringBuilder(StringDecoder.decode("")).append(e).append(StringDecoder.decode("")).append(path).toString();
				}
				// Other SecurityExceptions are not retried and leave cursor null, which produces
				// an empty list.
				if (PathUtils.isSpecialPath(path) && FileUriUtils.isSecurityException(e)) {
					cursor = null;
					// retry the query up to 10 times with a short pause until it is allowed
					for (int i = 0; i < 10; i++) {
						try {
							if (debug) {
								new StringBuilder(StringDecoder.decode("")).append(i).append(StringDecoder.decode("")).append(path).toString();
							}
							// Each attempt waits 2 ms, so ten failures cost about 20 ms and leave
							// cursor null.
							SystemClock.sleep(2);
							cursor = contentResolver.query(uri_docid, new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, null, null, null);
						} catch (final SecurityException e2) {
							continue;
						}
						// Reached only when the query did not throw; a null result also ends the
						// retries.
						break;
					}
				}
			}
			while (cursor != null && cursor.moveToNext()) {
				final AppModel.AppEntry item = new AppModel.AppEntry();
				final String filename = cursor.getString(0);
				// Rows with an empty name or either of two specific names are skipped.
				if (TextUtils.isEmpty(filename) || filename.equals(StringDecoder.decode("")) || filename.equals(StringDecoder.decode(""))) {
					continue;
				}
				item.name = filename;
				final long size = cursor.getLong(1);
				item.size = size;
				final long date = cursor.getLong(2);
				// Integer division truncates, e.g. 1234567 becomes 1234.
				item.lastModified = date / 1000;
				final String mime = cursor.getString(3);
				// A null MIME type compares unequal, so the row counts as a file.
				item.directory = StringDecoder.decode("").equals(mime);
				docs.add(item);
			}
		} catch (final Exception e) {
			if (debug) {
				new StringBuilder(StringDecoder.decode("")).append(e).toString();
			}
		} finally {
			// Runs on every path, including when cursor is still null.
			CursorUtil.closeCursor(cursor);
		}
		return docs;
	}
}
