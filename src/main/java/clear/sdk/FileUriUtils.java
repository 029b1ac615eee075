/*
 * Converts file-system paths into content Uris and name strings for the storage volume that holds
 * them. fileToUri finds the path's volume through DocumentFileOps and picks a base prefix from
 * whether the volume is external and from the SDK level. It then appends the path relative to the
 * volume root, with one character replaced. buildUri and buildAppendedUri assemble Uris from an
 * authority and path segments, and every format string is decoded and transformed once when the
 * class loads.
 */
package clear.sdk;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.util.List;

public class FileUriUtils {
  private static final String TAG = SdkConfig.isSecondaryFlag() ? StringDecoder.decode("")
      : FileUriUtils.class.getSimpleName();

  private static final String uriFormat = StringTransform.apply(StringDecoder.decode(""));
  private static final String fallbackPrefix = StringTransform.apply(StringDecoder.decode(""));
  public static final String externalPrefix = StringTransform.apply(StringDecoder.decode(""));
  public static final String externalSuffix = StringTransform.apply(StringDecoder.decode(""));
  public static final String secondarySuffix = StringTransform.apply(StringDecoder.decode(""));

  static String getSecondSegment(Uri uri) {
    List<String> segments = uri.getPathSegments();
    // Returns the second segment only when there are at least two and the first equals the decoded
    // marker. Otherwise it returns an empty string, which buildAppendedUri appends as-is.
    return segments.size() >= 2 && StringDecoder.decode("").equals(segments.get(0)) ? segments.get(1) : "";
  }

  private static Uri fileToUri(File file) {
    String path = file.getAbsolutePath();
    // Drops one trailing character so a path can compare equal to its volume's root path.
    if (path.endsWith(StringDecoder.decode(""))) {
      path = path.substring(0, path.length() - 1);
    }

    StoragePaths.PathInfo pathInfo = DocumentFileOps.findVolumeForPath(SdkConfig.getAppContext(), path, true);
    if (pathInfo != null) {
      String basePrefix;
      if (pathInfo.external && SdkVersionUtil.isSdk32OrLater()) {
        String segment = PathUtils.extractSegment(path);
        basePrefix = newBuilder(externalPrefix).append(segment).append(externalSuffix).toString();
        path = PathUtils.cleanPath(path);
      } else if (pathInfo.external && SdkVersionUtil.isSdk31OrLater()) {
        basePrefix = fallbackPrefix;
        path = PathUtils.cleanPath(path);
      } else {
        basePrefix = String.format(uriFormat, pathInfo.volumeId, pathInfo.volumeId);
      }

      // The plus one skips the separator after the root. For example, a 10-char root and a 20-char
      // path give substring(11), a 9-char relative part, so path must start with rootPath.
      if (!TextUtils.equals(path, pathInfo.rootPath)) {
        String rel = path.substring(pathInfo.rootPath.length() + 1);
        return Uri.parse(newBuilder(basePrefix).append(rel.replace(StringDecoder.decode(""), StringDecoder.decode(""))).toString());
      } else if (pathInfo.volumeId != null) {
        return Uri.parse(basePrefix);
      } else {
        if (SdkConfig.isSecondaryFlag()) {
          StringDecoder.decode("");
        }

        return Uri.EMPTY;
      }
    } else {
      return Uri.EMPTY;
    }
  }

  private static StringBuilder newBuilder(String prefix) {
    return new StringBuilder().append(prefix);
  }

  static Uri buildUri(String authority, String segment) {
    return (new Uri.Builder()).scheme(StringDecoder.decode("")).authority(authority).appendPath(StringDecoder.decode("")).appendPath(segment).build();
  }

  static Uri buildAppendedUri(Uri uri, String suffix) {
    return (new Uri.Builder()).scheme(StringDecoder.decode("")).authority(uri.getAuthority()).appendPath(StringDecoder.decode("")).appendPath(getSecondSegment(uri)).appendPath(StringDecoder.decode("")).appendPath(suffix).build();
  }

  public static Uri toUri(String path) {
    return fileToUri(new File(path));
  }

  public static boolean isSecurityException(Exception e) {
    try {
      // Returns true only for a SecurityException whose message contains the decoded text. A null
      // message makes contains throw, which is caught and yields false.
      if (e instanceof SecurityException && e.getMessage().contains(StringDecoder.decode(""))) {
        return true;
      }
    } catch (Exception ignored) {
    }

    return false;
  }

  public static String resolveName(String path) {
    String name = "";
    StoragePaths.PathInfo pathInfo = DocumentFileOps.findVolumeForPath(SdkConfig.getAppContext(), path, false);
    // The name stays empty when no volume or id is found. External volumes gain an extra part on
    // SDK 31 or later, and the path segment is added only on 32 or later.
    if (pathInfo != null && pathInfo.volumeId != null) {
      name = pathInfo.volumeId + StringDecoder.decode("");
      if (pathInfo.external) {
        if (SdkVersionUtil.isSdk31OrLater()) {
          name = name + StringDecoder.decode("");
        }

        if (SdkVersionUtil.isSdk32OrLater()) {
          name = name + StringDecoder.decode("") + PathUtils.extractSegment(path);
        }
      }

      if (SdkConfig.isSecondaryFlag()) {
        new StringBuilder(StringDecoder.decode("")).append(name).toString();
      }
    }

    return name;
  }
}
