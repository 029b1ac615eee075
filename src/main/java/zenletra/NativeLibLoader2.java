/*
 * Loads a native library by name, first through System.loadLibrary and, if that throws, by copying
 * lib<name>.so out of the app's APK into files/ext and loading it by absolute path. getApkPath
 * finds the APK through the class loader's internals, deleteOldLibs clears a matching file from
 * the target directory before extraction, and loadLibraryFile wraps Runtime.load so a link error
 * becomes false. Failures are reported through RobotHelper2, under one event id for the first
 * failure and another when the fallback fails as well.
 */
package zenletra;

import zenletra.sdk.SafFile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ZipUtils;

public class NativeLibLoader2
{
    /**
     * s is the directory and s2 the library file name; only a file whose name equals the regex
     * match inside s2 is deleted, e.g. "libfoo_1.2.so" matches whole and that file is deleted,
     * while "libfoo.so" has no match and nothing is deleted. The dots in the pattern are unescaped
     * and match any character.
     */
    private static void deleteOldLibs(final String s, final String s2) {
        final File[] listFiles = new SafFile(s).listFiles();
        if (listFiles != null) {
            final Matcher matcher = Pattern.compile("(\\S+)_\\d+.\\d+.so").matcher(s2);
            String group;
            if (matcher.find()) {
                group = matcher.group(0);
            }
            else {
                group = null;
            }
            if (group != null) {
                final File[] array = listFiles;
                for (int length = array.length, i = 0; i < length; ++i) {
                    final File file = array[i];
                    if (file.isFile() && file.getName().equals(group) && file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }
    
    @SuppressLint({ "UnsafeDynamicallyLoadedCode" })
    private static boolean loadLibraryFile(final String s) {
        // Runtime.load needs an absolute path; an Error such as UnsatisfiedLinkError is caught and
        // gives false, while an Exception propagates to the caller.
        boolean b = false;
        try {
            Runtime.getRuntime().load(s);
            b = true;
            return b;
        }
        catch (Error error) {
            final StringBuilder sb = new StringBuilder();
            sb.append("loadLibraryPath: ");
            sb.append(s);
            sb.append(", error: ");
            sb.append(error);
        }
        return b;
    }
    
    /**
     * Reads the path of the first dex element in the class loader's pathList through reflection;
     * any failure, or no usable field, falls back to getPackageCodePath.
     */
    private static String getApkPath(final Context context) {
        try {
            final Object o = ReflectUtils.getFieldValue(Class.forName("dalvik.system.BaseDexClassLoader"), context.getClassLoader(), "pathList");
            if (o != null) {
                final Object[] array = (Object[])ReflectUtils.getFieldValue(o.getClass(), o, "dexElements");
                if (array.length != 0) {
                    final Class<?> class1 = array[0].getClass();
                    // Below API 26 the element keeps the path in a File field, tried as zip and
                    // then as file; from API 26 the element's getDexPath method is called instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Object o2 = ReflectUtils.getFieldValue(class1, array[0], "zip");
                        if (o2 == null) {
                            o2 = ReflectUtils.getFieldValue(class1, array[0], "file");
                        }
                        if (o2 != null) {
                            return ((File)o2).getAbsolutePath();
                        }
                    }
                    else {
                        // getDeclaredMethod throws instead of returning null when the method is
                        // absent, and that exception lands in the catch that falls back to
                        // getPackageCodePath.
                        final Method declaredMethod = array[0].getClass().getDeclaredMethod("getDexPath", (Class<?>[])new Class[0]);
                        if (declaredMethod != null) {
                            declaredMethod.setAccessible(true);
                            return (String)declaredMethod.invoke(array[0], new Object[0]);
                        }
                    }
                }
            }
        }
        catch (Exception ex) {}
        return context.getPackageCodePath();
    }
    
    public static boolean loadLibrary(final Context context, final String str) {
        boolean b = false;
        boolean b2 = true;
        try {
            // System.loadLibrary maps the name to the platform file name, e.g. foo to libfoo.so,
            // and searches the app's library path.
            System.loadLibrary(str);
            b = true;
        }
        catch (Throwable t) {
            t.printStackTrace();
            try {
                final String message = t.getMessage();
                // Dots in the library name become underscores in the report, e.g. a.b is reported
                // as a_b.
                RobotHelper2.report("native_error_001", str.replace(".", "_"), message);
                // For str "foo" the target file is <filesDir>/ext/libfoo.so.
                final String string = context.getFilesDir().getAbsolutePath() + File.separator + "ext";
                final String str2 = "lib" + str + ".so";
                final String string2 = string + File.separator + str2;
                final File dir = new File(string);
                final File file = new File(string2);
                // Fall back to extracting the library from the APK into files/ext
                extract: {
                    if (!dir.exists()) {
                        if (!dir.mkdirs()) {
                            final StringBuilder sb = new StringBuilder("loadLibraryByExtract: mkdir failed ");
                            sb.append(dir);
                            sb.toString();
                            b2 = false;
                            break extract;
                        }
                    }
                    else if (file.exists() && loadLibraryFile(string2)) {
                        break extract;
                    }
                    // Reached both after ext was just created and when an existing copy is missing
                    // or failed to load.
                    deleteOldLibs(string, str2);
                    final String apkPath = getApkPath(context);
                    final StringBuilder sb2 = new StringBuilder("lib");
                    final String separator = File.separator;
                    // The entry is lib/arm64-v8a/libfoo.so on a 64-bit CPU and
                    // lib/armeabi/libfoo.so otherwise; no other ABI directory is tried.
                    if (ZipUtils.extractEntry(apkPath, sb2.append(separator).append(CpuAbi.is64Bit() ? "arm64-v8a" : "armeabi").append(separator).append(str2).toString(), file)) {
                        // Permissions are set on the extracted file before the first load attempt.
                        LibFileUtils.setPermissions(string2);
                        if (!loadLibraryFile(string2)) {
                            // Only below API 18 is a second try made under a new name; on newer
                            // versions a failed load of a fresh copy is final.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                final StringBuilder sb3 = new StringBuilder(".");
                                sb3.append(new Random().nextInt());
                                // The new name carries a random int, which may be negative, e.g.
                                // libfoo.12345.so or libfoo.-6789.so.
                                final File file2 = new File(string + separator + "lib" + str + sb3.toString() + ".so");
                                if (!file.renameTo(file2) || !loadLibraryFile(file2.getAbsolutePath())) {
                                    b2 = false;
                                }
                            }
                            else {
                                b2 = false;
                            }
                        }
                    }
                    else {
                        final StringBuilder sb = new StringBuilder("loadLibraryByExtract: extract library ");
                        sb.append(str);
                        sb.append(" failed!");
                        sb.toString();
                        b2 = false;
                    }
                }
                // b2 is still true only when the cached copy or a fresh copy loaded; every failure
                // branch above sets it false.
                if (!b2) {
                    reportLoadError(str, "ext fail");
                }
                b = b2;
            }
            catch (Throwable t2) {
                // An unexpected Throwable in the fallback leaves b false and is reported with its
                // message.
                t2.printStackTrace();
                reportLoadError(str, t2.getMessage());
            }
        }
        return b;
    }
    
    /**
     * Second-stage report, sent when the extract fallback fails, using the same dot-to-underscore
     * naming as the first report.
     */
    private static void reportLoadError(final String s, final String s2) {
        RobotHelper2.report("native_error_002", s.replace(".", "_"), s2);
    }
}
