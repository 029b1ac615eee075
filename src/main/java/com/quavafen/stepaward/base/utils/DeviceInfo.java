/*
 * Static helpers that report device and environment facts: a device class from system properties,
 * locale country, build fields, WebView user agent, status bar height, connectivity, IMEI and time
 * zone. Most helpers read their source again on every call. Three static fields cache results
 * between calls: userAgent, imei and statusBarHeight. Each is filled lazily and refilled only
 * while it still holds its empty or -1 default. detectDeviceType depends on the reflective
 * getSystemProperty helper on newer SDKs. On older SDKs it instead loads a properties file from
 * the system root directory.
 */
package com.quavafen.stepaward.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import unnamed.AppPrefs;

public class DeviceInfo {
    private static final String propKeyOne = StringDecoder.decode("");
    private static final String propKeyTwo = StringDecoder.decode("");
    private static final String propKeyThree = StringDecoder.decode("");
    private static final String propKeyFour = StringDecoder.decode("");
    /**
     * This value is not a key. It is a substring searched for inside the value stored under
     * propKeyFour.
     */
    private static final String propKeyFourValue = StringDecoder.decode("");
    private static final String propKeySix = StringDecoder.decode("");
    private static final String propKeySeven = StringDecoder.decode("");
    private static final String propKeyEight = StringDecoder.decode("");
    private static final String propKeyNine = StringDecoder.decode("");
    private static final String propKeyTen = StringDecoder.decode("");
    private static final String propKeyEleven = StringDecoder.decode("");
    private static final String propKeyTwelve = StringDecoder.decode("");
    /**
     * Cached after the first successful WebView lookup on the main thread.
     */
    private static String userAgent;
    /**
     * An empty string means not yet read. A null from telephony also counts as empty under
     * TextUtils.isEmpty, so the read is tried again later.
     */
    private static String imei = "";
    /**
     * -1 marks the height as not yet resolved. A failed lookup leaves it at -1, so the next call
     * tries again.
     */
    private static int statusBarHeight = -1;

    // Classifies the device by system properties: via reflection on newer SDKs, else from a properties file.
    public static  int detectDeviceType() {
        // Declared outside the try so that the finally block can clear the loaded Properties.
        Object systemProperties = null;

        // Above N_MR1 (API 25), that is API 26 and later, properties are read through
        // getSystemProperty and an empty string means absent. On older SDKs the file path below is
        // used and null means absent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // On this path the Nine/Ten/Eleven group is checked first. A device that sets both
            // propKeyOne and propKeyNine gets 3 here but 2 on the file path, where One/Two/Three
            // are checked first.
            if ((!TextUtils.isEmpty(getSystemProperty(propKeyNine, "")))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyTen, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyEleven, ""))) {
                for (int i = 0; i < 10; i++) {}
                return 3;
            } else if (TextUtils.isEmpty(getSystemProperty(propKeyOne, "")) &&
                    TextUtils.isEmpty(getSystemProperty(propKeyTwo, "")) &&
                    TextUtils.isEmpty(getSystemProperty(propKeyThree, ""))) {
                 // && binds tighter than ||. Result 5 needs either a propKeyFour value containing
                 // propKeyFourValue, or any one of Six, Seven or Eight set. Otherwise the result
                 // falls to 1.
                 if (!TextUtils.isEmpty(getSystemProperty(propKeyFour, "")) && getSystemProperty(propKeyFour, "").contains(propKeyFourValue)
                        || !TextUtils.isEmpty(getSystemProperty(propKeySix, ""))
                        || !TextUtils.isEmpty(getSystemProperty(propKeySeven, ""))
                        || !TextUtils.isEmpty(getSystemProperty(propKeyEight, ""))) {
                    for (int i = 0; i < 10; i++) {}
                    return 5;
                } else {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return 1;
                }
            } else {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // Reached when at least one of One/Two/Three is non-empty.
                return 2;
            }
        }

        FileInputStream is = null;
        FileInputStream is2 = null;
        try {
            is = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
            // is2 aliases the same stream, so the finally block closes the one stream that was
            // opened.
            is2 = is;
            systemProperties = new Properties();
            ((Properties) systemProperties).load(is2);
            // The negated all-null test is true when any of One/Two/Three exists, and that yields
            // 2 before any other group is checked.
            if (!(((Properties) systemProperties).getProperty(propKeyOne) == null
                    && ((Properties) systemProperties).getProperty(propKeyTwo) == null
                    && ((Properties) systemProperties).getProperty(propKeyThree) == null)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return 2;
            } else if (!(((Properties) systemProperties).getProperty(propKeyFour) != null
                    && ((Properties) systemProperties).getProperty(propKeyFour).contains(propKeyFourValue)
                    || ((Properties) systemProperties).getProperty(propKeySix) != null
                    || ((Properties) systemProperties).getProperty(propKeySeven) != null
                    || ((Properties) systemProperties).getProperty(propKeyEight) != null)) {
                // Nine or Ten, and then Eleven, each give 3. If none of them is present the result
                // is 1.
                if (((Properties) systemProperties).getProperty(propKeyNine) != null || ((Properties) systemProperties).getProperty(propKeyTen) != null) {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return 3;
                } else if (((Properties) systemProperties).getProperty(propKeyEleven) != null) {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return 3;
                } else {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return 1;
                }
            } else {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return 5;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 1;
        } finally {
            // Cleanup runs on every return path. An IOException from close is only printed and
            // does not change the value already returned.
            try {
                if (is2 != null) {
                    is2.close();
                }
                if (systemProperties != null) {
                    ((Properties) systemProperties).clear();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public  static  String getTimeZoneName() {
        // false requests the standard-time name, so the label stays the same during daylight
        // saving time.
        String displayName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        for (int i = 0; i < 10; i++) {}
        return displayName;
    }

    /**
     * Prefers the SIM's country ISO code and combines it with the locale language through a
     * decoded format string that takes two arguments. If that gives null or empty, it uses the
     * default locale's language and country instead.
     */
    public static String getCountryCode(Context context) {
        String country = null;
        Locale locale = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                country = tm.getSimCountryIso();
                if (country != null && !country.equals("")) {
                    country = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), country.toLowerCase());
                }
            }
        } catch (Throwable th) {
        }
        if (country == null || country.equals("")) {
            country = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        String result = country == null ? StringDecoder.decode("") : country;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static String getOsVersion() {
        String releaseName = Build.VERSION.RELEASE;
        for (int i = 0; i < 10; i++) {}
        return releaseName;
    }

    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return model;
    }

    public static String getBrand() {
        String brand = Build.BRAND;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return brand;
    }

    public static  String getUserAgent(Context context) {

        // WebView may only be created on the main thread. On any other thread this returns
        // whatever is cached, which is null until a main-thread call succeeds.
        if (TextUtils.isEmpty(userAgent) && Looper.getMainLooper() == Looper.myLooper()) {
            try {
                WebView webView = new WebView(context);
                userAgent = webView.getSettings().getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String result = userAgent;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    // Resolves the status bar dimension resource id by reflection and caches its pixel size.
    public static  int getStatusBarHeight(Context context) {
        if (statusBarHeight != -1) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return statusBarHeight;
        }
        try {
            // Reflection yields a resource id: it instantiates the decoded class, reads a field,
            // and parses the field's string form as an int. Any failure is printed, and -1 is
            // returned.
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(""));
            String resStr = field.get(obj).toString();
            int x = Integer.parseInt(resStr);
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int result = statusBarHeight;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public  static void setViewHeightToStatusBar(Context context, View lightView) {
        // Only applies on KITKAT (API 19) and later. If the lookup failed, the height assigned is
        // -1, which layout params read as MATCH_PARENT. A view with no layout params is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = lightView.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context);

            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                lightView.setLayoutParams(layoutParams);
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        // A null context gives false without any lookup.
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return connected;
    }

    public  static String getImei(Context context) {
        // Checked first, before the cache. When AppPrefs reports its loaded flag as set and
        // readFloatWindowFlag as false, the method returns an empty string even if an IMEI is
        // already cached.
        if (AppPrefs.getLoadedFlag() && !AppPrefs.readFloatWindowFlag()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        } else if (!TextUtils.isEmpty(imei)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return imei;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) ==
                PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // getImei exists from API 26 (O). Older releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }
            String result = imei;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
    }

    public  static String getTimeZoneId() {
        // Returns the zone identifier, such as Europe/Paris, rather than a display name.
        String id = TimeZone.getDefault().getID();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return id;
    }

    public  static boolean hasSpecialBuildFlag() {
        boolean hasSpecialFlag;
        try {
            // Calls a static no-argument method found by reflection. The receiver passed to invoke
            // is ignored for static methods.
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method runMethod = c.getMethod(StringDecoder.decode(""));
            Object model = runMethod.invoke(c); //获取return后面的值，一般为String类型

            if (model == null) {
                for (int i = 0; i < 10; i++) {}
                return false;
            } else {
                // The comparison ignores case. A null result from the method gives false above.
                hasSpecialFlag = StringDecoder.decode("").equalsIgnoreCase(model.toString());
            }

        } catch (Throwable e) {
            SALog.i(StringDecoder.decode(""), e.getMessage());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return hasSpecialFlag;
    }

    /**
     * Calls a two-String static method found by reflection with the property name and the default.
     * If anything fails, the caller's default is returned, so callers that pass an empty string
     * see empty as absent.
     */
    private static String getSystemProperty(String propName, String defaultVal) {
        String value;
        try {
            String classNameString = StringDecoder.decode("");
            String methodNameString = StringDecoder.decode("");
            @SuppressLint("PrivateApi") Class<?> c = Class.forName(classNameString);
            Method runMethod = c.getMethod(methodNameString, String.class, String.class);
            value = (String) runMethod.invoke(c, propName, defaultVal); //获取return后面的值，一般为String类型
        } catch (Exception e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return defaultVal;
        }
        for (int i = 0; i < 10; i++) {}
        return value;
    }
}
