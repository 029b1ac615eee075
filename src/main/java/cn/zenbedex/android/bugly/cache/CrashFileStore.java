/*
 * Manages crash cache files kept in a subfolder of the app's cache directory: it builds that
 * folder's path, creates it, creates timestamped files named from an app id, lists files matching
 * an id prefix, and reads file contents back as text. All fixed name pieces come from hex strings
 * turned into text by the private decode routine. The class holds no mutable state.
 */
package cn.zenbedex.android.bugly.cache;

import android.content.Context;

import cn.zenbedex.android.bugly.codec.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CrashFileStore {

  private final static String DECODED_FIRST =decode("11081f290b0a03",62);

  private final static String DECODED_SECOND =decode("6b521d0d",62);

  private final static String DECODED_THIRD =decode("264e4c4d4468",121);

  /**
   * Appends a decoded separator after each line. The size check runs after appending, so the
   * result can pass 61440 characters by up to one line. Any Throwable, such as a missing file,
   * ends reading and returns what was gathered, possibly an empty string.
   */
  public static String readFileLines(File file) {
    FileInputStream inputStream = null;
    InputStreamReader inputStreamReader = null;
    BufferedReader bufferedReader = null;

    StringBuilder fileContent = new StringBuilder();
    try {
      inputStream = new FileInputStream(file);
      inputStreamReader = new InputStreamReader(inputStream);
      bufferedReader = new BufferedReader(inputStreamReader);
    String oneRow;
      while ((oneRow = bufferedReader.readLine()) != null) {
        fileContent.append(oneRow).append(decode("4f",20));
        // stop reading once the content exceeds 61440 characters
        if (fileContent.length() > 61440) {
          break;
        }
      }
    } catch (Throwable e) {
      // return whatever has been read so far
    } finally {
      StringDecoder.closeQuietly(inputStream);
      StringDecoder.closeQuietly(inputStreamReader);
      StringDecoder.closeQuietly(bufferedReader);
    }
    return fileContent.toString();
  }

  /**
   * The boolean from mkdirs is ignored, so a failure only shows later when createCacheFile cannot
   * create its file.
   */
  public static void ensureCacheDir(Context context) {
    String path = getCacheDirPath(context);
    File file = new File(path);
    if (!file.exists()) {
      file.mkdirs();
    }
  }

  /**
   * The file name joins a decoded prefix, the app id with one decoded substring removed, a decoded
   * separator, the current millisecond time and a decoded suffix. A second call with the same id
   * in the same millisecond returns the existing file untouched. A null appId throws
   * NullPointerException from replace.
   */
  public static File createCacheFile(Context context, String appId) throws IOException {
    String cacheDirPath = getCacheDirPath(context);
    long time = System.currentTimeMillis();
    String cleanedId =
        appId.replace(decode("6b",126),"");
    String newFileName =decode("262d2f2e270b",26) + cleanedId +
        decode("1a",34) + time + decode("6b2e6171",66);
    String newFilePath = cacheDirPath + File.separator + newFileName;
    File newFile = new File(newFilePath);
    if (!newFile.exists()) {
      newFile.createNewFile();
    }
    return newFile;
  }

  /**
   * ensureCacheDir and createCacheFile both build on this path, so changing it moves every cache
   * file.
   */
  public static String getCacheDirPath(Context context) {
    File cacheDir = context.getCacheDir();
    String cacheDirPath = cacheDir.getAbsolutePath() + File.separator + decode("110d1a2c0e0f06",59);
    return cacheDirPath;
  }

  /**
   * Unlike readFileLines, this has no size cap and keeps the original line breaks.
   */
  public static String readFileContent(File file) {
    FileInputStream fileInputStream = null;
    BufferedInputStream bufferedInputStream = null;
    StringBuilder fileContent = new StringBuilder();
    try {
      fileInputStream = new FileInputStream(file);
      bufferedInputStream = new BufferedInputStream(fileInputStream);
      byte[] buffer = new byte[1024];
      int len = 0;
      while ((len = bufferedInputStream.read(buffer)) != -1) {
        String text = new String(buffer, 0, len);
        fileContent.append(text);
      }
    } catch (Throwable e) {
      // return whatever has been read so far
    } finally {
      StringDecoder.closeQuietly(fileInputStream);
      StringDecoder.closeQuietly(bufferedInputStream);
    }
    return fileContent.toString();
  }

  /**
   * Each pair of hex digits becomes one byte. The first byte is XORed with 0x45, and each later
   * byte is XORed with the previous result and with key ^ 0x26; for example, key 62 gives 0x3E ^
   * 0x26 = 0x18. An odd trailing digit is ignored, and any exception returns an empty string.
   */
  private static String decode(String str, int key){
    String tmpStr = "";
    try {
      int size = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] buffer = new byte[size];
      for (int i = 0; i < size; i++){
        int num = i * 2;
        buffer[i] = (byte) ("0123456789abcdef".indexOf(chars[num]) << 4 | "0123456789abcdef".indexOf(chars[(num + 1)]));
      }
      byte pre = (byte) (buffer[0] ^ 0x45);
      byte k = (byte) (key ^ 0x26);
      buffer[0] = pre;
      for (int i = 1; i < size; i++){
        pre = (byte) (pre ^ buffer[i] ^ k);
        buffer[i] = pre;
      }
      tmpStr = new String(buffer, "UTF-8");
    } catch (Exception e){
      e.printStackTrace();
    }
    return tmpStr;
  }

  /**
   * Only plain files directly inside path are kept, and subdirectories are skipped. A missing
   * directory or a null listFiles result yields an empty list.
   */
  public static ArrayList listMatchingFiles(String path, String appId) {
    ArrayList<File> matchedFiles = new ArrayList<File>();
    File dir = new File(path);
    if (dir.exists()) {
      File[] files = dir.listFiles();
      if (files != null) {
        for (File tmpFile : files) {
          boolean matchAppId = tmpFile.getName().startsWith(decode("267775747d51",64) + appId.replace(decode("6b",79),""));
          if (tmpFile.isFile() && matchAppId) {
            matchedFiles.add(tmpFile);
          }
        }
      }
    }
    return matchedFiles;
  }

  /**
   * This is a case-sensitive suffix test against one decoded string.
   */
  public static boolean isTargetFile(String localEventPath) {
    return localEventPath.endsWith(decode("6b5b1c111e1f",48));
  }
}
