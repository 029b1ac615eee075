package clear.sdk;

import android.annotation.SuppressLint;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * Opens file streams, falling back to a content provider when direct file access fails.
 */
@SuppressLint("NewApi")
public class FileStreams {
	/**
	 * Open input stream.
	 *
	 * @param path the path
	 * @return the file input stream, or null if it could not be opened
	 */
	public static FileInputStream openInputStream(String path) {
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(path);
		} catch (Exception e) {
			try {
				if (SdkConfig.isFeatureFlag()) {
					ContentResolver cr = SdkConfig.getAppContext().getContentResolver();
					Uri uri = FileUriUtils.toUri(path);
					ParcelFileDescriptor pfd = DocumentFileOps.getProviderClient(cr, uri).openFile(uri, StringDecoder.decode(""));
					fileInputStream = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
				}
			} catch (Exception e1) {
				if (SdkConfig.isSecondaryFlag()) {
					StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
					sb.append(path).toString();
				}
			}
		}
		return fileInputStream;
	}
	
	public static FileOutputStream openOutputStream(String path, boolean append) {
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(path, append);
		} catch (Exception e) {
			try {
				if (SdkConfig.isFeatureFlag()) {
					Uri uri = FileUriUtils.toUri(path);
					if (SdkConfig.isSecondaryFlag()) {
						StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
						builder.append(uri).toString();
					}
					if (!ContentQueryHelper.hasQueryResult(SdkConfig.getAppContext(), uri)) {
						StorageAccessUtils.createFileUri(SdkConfig.getAppContext(), path, StringDecoder.decode(""));
					}
					ContentProviderClient cpClient = DocumentFileOps.getProviderClient(SdkConfig.getAppContext().getContentResolver(), uri);
					String str = StringDecoder.decode(append ? "" : "");
					ParcelFileDescriptor pfd = cpClient.openFile(uri, str);
					fileOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(pfd);
				}
			} catch (Exception e1) {
				if (SdkConfig.isSecondaryFlag()) {
					StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
					builder.append(path).toString();
				}
			}
		}
		
		return fileOutputStream;
	}
	
	public static FileOutputStream openOutputStream(String path) {
		return openOutputStream(path, false);
	}
	
	public static FileInputStream openInputStream(File file) {
		return openInputStream(file.getAbsolutePath());
	}
	
	public static InputStreamReader openReader(File file) {
		FileInputStream fis = openInputStream(file);
		if (null == fis) {
			return null;
		} else {
			return new InputStreamReader(fis);
		}
	}
	
	/**
	 * Open output stream.
	 *
	 * @param file the file
	 * @param append the append
	 * @return the file output stream, or null if it could not be opened
	 */
	public static FileOutputStream openOutputStream(File file, boolean append) {
		return openOutputStream(file.getAbsolutePath(), append);
	}
	
	/**
	 * Open output stream.
	 *
	 * @param file the file
	 * @return the file output stream, or null if it could not be opened
	 */
	public static FileOutputStream openOutputStream(File file) {
		return openOutputStream(file.getAbsolutePath(), false);
	}
}
