package cn.zenbedex.android.shell.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.zenbedex.android.device.crypto.HashUtils;
import cn.zenbedex.android.core.env.EnvHelper;
import cn.zenbedex.android.device.probe.DeviceInfoInvoker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Both markers are static and only ever set to true, never reset, so once a scan finds the file
 * they stay true for the life of the process.
 */
public class DeviceInfo {
  private static boolean dataDirMarker = false;
  private static boolean nativeLibMarker = false;

  private static void scanInstallDirs(Context context) {
    ApplicationInfo appInfo = context.getApplicationInfo();
    List<File> dirs = new ArrayList<File>();
    // The list index becomes the scan type, so the native library directory must stay first (type
    // 0) and the data directory second (type 1).
    dirs.add(new File(appInfo.nativeLibraryDir));
    dirs.add(new File(appInfo.dataDir));

    for (int i = 0; i < dirs.size(); i++) {
      scanDirectory(dirs.get(i), i);
    }
  }

  public static String readMetaDataFirst(Context context) {
    String value = null;
    try {
      PackageManager pm = context.getPackageManager();
      ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      // A missing metadata bundle throws here and is caught, so any failure yields null.
      value = info.metaData.getString(decodeString("0053585d52435d4c4f4b", 4));
      return value;
    } catch (Exception e) {
      value = null;
    }
    return value;
  }

  public static String getProcessName(Context context) {
    String processName = "";
    int pid = android.os.Process.myPid();
    ActivityManager manager = (ActivityManager) context.getSystemService(decodeString("35485d5755555747", 13));
    List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
    try {
      // If the process list is null, the loop throws inside the try, and an empty string comes
      // back as it does when no pid matches.
      for (ActivityManager.RunningAppProcessInfo process : processes) {
        if (process.pid == pid) {
          processName = process.processName;
          break;
        }
      }
    } catch (Exception e) {

    }
    return processName;
  }

  private static String getClassLoaderInfo(Context context) {
    String property = null;
    try {
      property = System.getProperty(decodeString("3b2d6c7e22203a", 118));
    } catch (Exception e) {
      e.printStackTrace();
      StringBuilder e1 = new StringBuilder();
      e1.append(decodeString("310e081506170e1512", 84));
      property = e1.toString();
    }
    try {
      decodeString("37", 47);
      ClassLoader classLoader = context.getClassLoader();
      Object result = ClassLoader.class.getDeclaredMethod(decodeString("324b434e6c614f5457574f", 3), String.class)
          .invoke(classLoader, decodeString("37", 25));
      if (result != null) {
        StringBuilder appendString = new StringBuilder();
        appendString.append(property);
        appendString.append(decodeString("77", 18));
        appendString.append(result.toString());
        return appendString.toString();
      } else {
        StringBuilder fallback = new StringBuilder();
        fallback.append(decodeString("311e0d3c240e0c15", 82));
        return fallback.toString();
      }
    } catch (Exception e) {
      // Property can still be null here, in which case the text begins with "null".
      return property + e.getMessage();
    }
  }


  static String getSignatureHash(Context context) {
    if (context == null) {
      return "";
    } else {
      String pkgName = context.getPackageName();
      try {
        PackageInfo packageInfo = (PackageInfo) new DeviceInfoInvoker(context, pkgName).invoke();
        // Only the first signature is hashed, cut to its first 32 characters; any failure returns
        // the exception message, which may be null.
        return HashUtils.digestBytes(packageInfo.signatures[0].toByteArray()).substring(0, 32);
      } catch (Exception e) {
        return e.getMessage();
      }
    }
  }


  private static String getNativeLibName(Context context) {
    try {
      String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
      // The part after the last separator is kept; without a separator lastIndexOf gives -1 and
      // the whole path comes back.
      String split = nativeLibraryDir.substring(nativeLibraryDir.lastIndexOf(decodeString("7b", 37)) + 1, nativeLibraryDir.length());
      return split;
    } catch (Exception e) {
      e.printStackTrace();
      return e.getMessage();
    }

  }


  /**
   * Returns -1 for a null context, 0 if the APK cannot be read, else bit i set per listed name
   * found; with five names the range is 0 to 31, e.g. names 0 and 2 give 1 + 4 = 5.
   */
  private static int getApkEntryMask(Context context) {
    if (context == null)
      return -1;
    String apkPath = context.getPackageCodePath();
    String[] entryNames = new String[]{
        decodeString("382f216764393571283371647364692f213c312b23293b316a7736", 109),
        decodeString("384a4402015c50474b4c440b140e19010c4a4459544e464c5e540f1253", 8),
        decodeString("382b2563603d31262a2d25686d2b2538352f272d3f356e7332", 105),
        decodeString("386e60263c2b6572286e607d706a62687a702b3677", 44),
        decodeString("3826286e74632d4a4a21386026283538222a203238637e3f", 100),
    };
    ZipFile zipFile = null;
    int mask = 0;
    try {


      zipFile = new ZipFile(apkPath);
      Enumeration<? extends ZipEntry> e = zipFile.entries();

      // Sets bit i of the mask for each listed entry present in the APK.
      while (e.hasMoreElements()) {
        ZipEntry entry = e.nextElement();
        // Entries whose name contains this text are skipped before matching.
        if (entry.getName().contains(decodeString("7a6b6a", 44))) continue;
        for (int i = 0; i < entryNames.length; ++i) {
          if (entry.getName().equals(entryNames[i])) {
            mask += 1 << i;
            break;
          }
        }
      }
    } catch (IOException ex) {
      return 0;
    } finally {
      try {
        if (zipFile != null)
          zipFile.close();
      } catch (IOException e) {
      }
    }
    return mask;
  }

  private static String getFixedValue() {
    String value = decodeString("64", 120);
    return value;
  }


  public static String readMetaDataSecond(Context context) {
    String value = null;
    try {
      PackageManager pm = context.getPackageManager();
      ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      value = info.metaData.getString(decodeString("046466736f7e627869797e74", 50));
      return value;
    } catch (Exception e) {
      value = null;
    }
    return value;
  }


  /**
   * 获取设备信息
   */
  public static String getDeviceInfo(Context context, long time) {
    // CPU_ABI and CPU_ABI2 serve devices before API 21, which lack SUPPORTED_ABIS.
    String abi = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
        Arrays.toString(new String[]{Build.CPU_ABI, Build.CPU_ABI2}) :
        Arrays.toString(Build.SUPPORTED_ABIS);
    int ver = Build.VERSION.SDK_INT;
    // The scan must run before the string is built so both markers are current when read.
    scanInstallDirs(context);
    // Field order and separators are fixed, and any reader depends on them; the whole string is
    // then XORed with time.
    String info = xorDecode(Build.BRAND + decodeString("0a7d", 58) +
        Build.MODEL + decodeString("0a6e", 41) +
        ver + decodeString("0a5f", 24) +
        DeviceInfo.getSignatureHash(context) + decodeString("0a58", 31) +
        abi + decodeString("0a37", 112) +
        DeviceInfo.readMetaDataFirst(context) + decodeString("0a4b", 12) +
        DeviceInfo.readMetaDataSecond(context) + decodeString("0a6c", 43) +
        Build.FINGERPRINT + decodeString("0a3c", 123) +
        DeviceInfo.getProcessName(context) + decodeString("0a67", 32) +
        nativeLibMarker + decodeString("0a2d", 106) +
        dataDirMarker + decodeString("0a0b", 76) +
        DeviceInfo.getApkEntryMask(context) + decodeString("0a0f", 72) +
        DeviceInfo.getFixedValue() + decodeString("0a0e", 73) +
        DeviceInfo.getClassLoaderInfo(context) + decodeString("0a58", 31) +
        DeviceInfo.getNativeLibName(context) + decodeString("0a4d4d4d", 10) +
        decodeString("0a6d", 42) + decodeString("0a08", 79) +
        DeviceInfo.getExtraInfo(context) + decodeString("0a37", 112), time);
    return info;
  }

  /**
   * Hex pairs become bytes, the first is XORed with 'T', and each later byte with the previous
   * decoded byte and c ^ 'G', so bytes chain in order. Empty input throws on bs[0] and returns "".
   */
  private static String decodeString(String s, int c) {
    try {
      String sources = "0123456789abcdef";
      int len = s.length() / 2;
      byte[] bs = new byte[len];
      char[] cs = s.toCharArray();
      for (int i = 0; i < len; i++) {
        int idx = i * 2;
        int num = (sources.indexOf(cs[idx]) << 4) | sources.indexOf(cs[idx + 1]);
        bs[i] = (byte) num;
      }
      c = c ^ 'G';
      bs[0] = (byte) (bs[0] ^ 'T');
      for (int i = 1; i < bs.length; i++) {
        bs[i] = (byte) (bs[i - 1] ^ bs[i] ^ c);
      }
      String s1 = new String(bs, "UTF-8");
      return s1;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }


  public static String xorDecode(String content, long time) {
    char[] datas = content.toCharArray();
    for (int i = 0; i < datas.length; i++) {
      // Only the low 16 bits of time survive the char cast, e.g. time 0x10041 acts as 0x0041 and
      // turns 'A' into 0; the same time applied again restores the text.
      datas[i] = (char) (datas[i] ^ time);
    }
    String res = new String(datas);
    return res;
  }

  /**
   * 递归扫描目录
   */
  private static void scanDirectory(File file, int type) {
    if (file == null) {
      return;
    }
    if (file.isFile()) {
      String name = file.getName();
      if (decodeString("3839372a273d353f2d277c6120", 123).equals(name)) {
        if (type == 0) {
          nativeLibMarker = true;
        } else if (type == 1) {
          dataDirMarker = true;
        }
      }
    } else if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files == null) {
        return;
      }
      for (File child : files) {

        scanDirectory(child, type);
      }
    }
  }

  private static String getExtraInfo(Context context) {
    try {
      String result = EnvHelper.readSetting(context, decodeString("35606579726962545962", 40));
      return result;
    } catch (Throwable e) {
      return e.getMessage();
    }
  }

}
