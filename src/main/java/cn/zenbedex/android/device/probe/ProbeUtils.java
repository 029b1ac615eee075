/*
 * Builds a persistent device id and a set of device-information maps. generateDeviceId decrypts
 * two stored copies of an id, one in SettingStore and one in a file, with keys from HelperJNI. It
 * then either takes a fresh id or the one ranked first by count, and starts an IdSaver thread that
 * encrypts and writes that id back to both places. The static failureFlags, counts and deviceIds
 * are shared state written by generateDeviceId. The remaining readers each fill an
 * insertion-ordered map from one system source, and many thin wrappers forward to them.
 */
package cn.zenbedex.android.device.probe;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import cn.zenbedex.android.bugly.ContextHolder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.device.crypto.AesCipher;
import cn.zenbedex.android.core.env.FileUtils;
import cn.zenbedex.android.device.util.EnvUtils;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.device.Logger;
import cn.zenbedex.android.storage.prefs.SettingStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class ProbeUtils {

    /**
     * Maps each usable decrypted id to how many slots held it; rebuilt only on the path that
     * reuses a stored id, so it keeps the previous call's contents after a fresh id is taken.
     */
    static Map counts;

    /**
     * Holds the settings id and the file id joined by a decoded separator, settings first; set
     * only when a stored id is reused, so it keeps an older value after a fresh id is taken.
     */
    private static String  deviceIds;

    public static String getDeviceIds() {
        return deviceIds;
    }

    /**
     * Turns the empty default into null so the caller treats an absent setting and an empty one
     * alike.
     */
    private static String readSetting(Context context) {
        String id = SettingStore.read(context, decode("5a184146070d040312514c054116", 31), "");
        if (id.equals(""))
            return null;
        else
            return id;
    }

    // Encrypts the value with the key HelperJNI returns for the given slot
    private static String encrypt(int flag, String value) {
        if (value == null) return null;
        String key = (String) HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(3, new Object[]{flag});
        if (key == null) return null;

        try {
            // A failure in the cipher or the charset lookup yields null, which IdSaver then passes
            // on to the store calls.
            byte[] encrypted = AesCipher.encrypt(value.getBytes(decode("5b26356c32", 48)), key.getBytes(decode("5b16055c02", 0)));
            return new String(encrypted, decode("5b56451c42", 64));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same per-slot key as encrypt; a null key or empty input gives null without touching
     * failureFlags, while only a cipher failure is logged and recorded.
     */
    private static String decrypt(int flag, String content) {
        String key = (String) HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(3, new Object[]{flag});
        if (key == null) return null;

        if (TextUtils.isEmpty(content)) return null;
        try {
            byte[] decrypted = AesCipher.decrypt(content.getBytes(decode("5b60732a74", 118)), key.getBytes(decode("5b3d2e7729", 43)));
            return new String(decrypted, decode("5b77643d63", 97));
        } catch (Throwable e) {
            Logger.log(Logger.Tag.DECRYPT_FAILED, e.getMessage());
            // Sets bit 4 plus the slot: slot 1 gives 0x20 and slot 2 gives 0x40, apart from the
            // missing-copy bits 0x2 and 0x4.
            failureFlags = failureFlags | (0x10 << flag);
            return null;
        }
    }

    /**
     * Writes the settings copy that readSetting reads back; called only from IdSaver.
     */
    private static void saveValue(Context context, String value) {
        SettingStore.write(context, decode("5a025b5c1d171e19084b561f5b0c", 5), value);
    }

    /**
     * The random UUID goes through HelperJNI code 2, and the native result, not the raw UUID,
     * becomes the id.
     */
    private static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return (String) HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(2, new Object[]{uuid});
    }

    /**
     * Reads the file copy from the app's files directory; its name comes from decode with its own
     * salt.
     */
    private static String readIdFile(Context context) {
        File idFile = new File(context.getFilesDir().getAbsolutePath(), decode("000f451c4b", 66));
        return FileUtils.readFileText(idFile.getPath());
    }

    /**
     * Writes the file copy through FileUtils into the app's files directory.
     */
    private static void saveUuid(Context context, String value) {
        File dir = new File(context.getFilesDir().getAbsolutePath(), decode("002a60396e", 103));
        FileUtils.writeFile(dir, value);
    }

    /**
     * Bits 1 and 2 mark an empty stored copy, bits 5 and 6 a failed decrypt, bits 9 and 10 a
     * stored copy differing from the chosen id; two copies decrypting to different ids always set
     * at least one of 0x200 and 0x400.
     */
    private static int failureFlags;

    static int getFailureFlags() {
        return failureFlags;
    }

    /**
     * Reads the id stored in the settings and the one stored in the files directory.
     * When EnvUtils.tryEqual reports so, a new id is generated; otherwise the first id
     * ordered by ValueOrderComparator is used. The chosen id is saved back in the background.
     */
    public static String generateDeviceId(Context context) {
        // Cleared first so the flags describe only this call.
        failureFlags = 0;
        String[] encryptedIds = new String[3];
        // Index 0 is a placeholder so indexes match decrypt slots 1 and 2; encryptedIds[0] stays
        // null and is skipped when counting.
        String[] encryptedCollections = new String[]{"", readSetting(context), readIdFile(context)};
        for (int i = 1; i < 3; i++) {
            if (encryptedCollections[i] == null || encryptedCollections[i].length() == 0) {
                failureFlags = failureFlags | (0x1 << i);
            }
        }
        // An empty copy returns early inside decrypt, so it carries only its missing bit and no
        // decrypt-failure bit.
        encryptedIds[1] = decrypt(1, encryptedCollections[1]);
        encryptedIds[2] = decrypt(2, encryptedCollections[2]);

        // The branch rests only on EnvUtils.tryEqual's answer for the decrypted array; on true a
        // fresh id replaces what was stored, and counts and deviceIds are left untouched.
        if (EnvUtils.tryEqual(encryptedIds)) {
            String uuid = generateUuid();
            // Saving runs on its own thread, so the caller gets the id without waiting on
            // encryption and file writes, and a read right after return may still see the old
            // copies.
            Thread thread = new Thread(new IdSaver(context, uuid));
            thread.setName(decode("5a29333b3123296d", 37));
            thread.start();
            return uuid;
        } else {
            counts = new HashMap<String, Integer>();
            for (int i = 0; i < 3; i++) {
                String eachId = encryptedIds[i];
                // Null and empty slots, slot 0 included, are not counted, nor is an id equal to
                // the fixed decoded value on the next line.
                if (TextUtils.isEmpty(eachId)) continue;
                if (decode("4077756c", 123).equals(eachId)) continue;
                // If both copies decrypt to the same id it ends with count 2; otherwise each id
                // has count 1.
                int count = counts.containsKey(eachId) ? ((Integer) counts.get(eachId)) + 1 : 1;
                counts.put(eachId, count);
            }
            // Keys are ordered by ValueOrderComparator rather than string order, so firstKey gives
            // whichever id that comparator ranks first.
            TreeMap id2post = new TreeMap(new ValueOrderComparator());
            id2post.putAll(counts);
            String the1sID = (String) id2post.firstKey();
            // The chosen id is rewritten to both places, so both copies hold it once the writes
            // succeed.
            Thread thread = new Thread(new IdSaver(context, the1sID));
            thread.setName(decode("5a6f757d77656f2b", 99));
            thread.start();

            // A missing or undecryptable copy is null here, so it never raises a mismatch bit.
            if (encryptedIds[1] != null) {
                if (!the1sID.equals(encryptedIds[1])) {
                    failureFlags = failureFlags | (0x1 << 9);
                }
            }
            if (encryptedIds[2] != null) {
                if (!the1sID.equals(encryptedIds[2])) {
                    failureFlags = failureFlags | (0x1 << 10);
                }
            }

            // Empty slots add nothing, so a single stored copy still yields the separator with one
            // side empty.
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(encryptedIds[1])) {
            } else {
                sb.append(encryptedIds[1]);
            }
            sb.append(decode("0d", 48));
            if (TextUtils.isEmpty(encryptedIds[2])) {
            } else {
                sb.append(encryptedIds[2]);
            }
            deviceIds = sb.toString();
            return the1sID;
        }
    }


    /**
     * Carries the id to the background thread; both writes sit in one try, so an exception in the
     * first skips the second.
     */
    static class IdSaver implements Runnable {
        private Context context;
        private String id;

        IdSaver(Context context, String id) {
            this.id = id;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                // Slot 1 keys the settings copy and slot 2 the file copy, the same slots decrypt
                // uses when reading them.
                saveValue(context, encrypt(1, id));
                saveUuid(context, encrypt(2, id));
            } catch (Exception e) {
            }
        }
    }

    // Hex-decodes the string, then undoes the chained XOR with the salt
    private static String decode(String encoded, int salt) {
        try {
            // Only lowercase hex digits map to their values, and an odd-length input has its last
            // character dropped by this halving.
            int len = encoded.length() / 2;
            char chs[] = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(chs[i * 2])) << 4) | ("0123456789abcdef".indexOf(chs[i * 2 + 1])));
            }
            // The salt acts only through its low byte XORed with 0x17; salt 31 gives 0x08 and salt
            // 64 gives 0x57.
            byte bSalt = (byte) (salt ^ 0x17);
            // The first byte is unmasked with 0x2e alone; each later byte also XORs the previous
            // decoded byte, so the bytes must be processed in order.
            bytes[0] = (byte) (0x2e ^ bytes[0]);
            byte last = bytes[0];
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (last ^ bytes[i] ^ bSalt);
                last = bytes[i];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // An empty input fails at bytes[0] and lands here too, and the caller gets an empty
            // string.
            e.printStackTrace();
        }
        return "";
    }

    // Readers behind the probe wrappers of this package. A reader that the system refuses (a
    // missing permission or service) gives null for its value.

    private static Context appContext() {
        // May be null; all() checks it before reading context fields.
        return ContextHolder.getContext();
    }

    /**
     * Any Throwable, including a SecurityException from a missing permission, becomes null, so
     * callers test the result instead of catching.
     */
    private static Object safe(Callable<Object> read) {
        try {
            return read.call();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Reads only static Build fields, so it needs no context.
     */
    static Map<String, Object> buildInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("brand", Build.BRAND);
        m.put("model", Build.MODEL);
        m.put("manufacturer", Build.MANUFACTURER);
        m.put("device", Build.DEVICE);
        m.put("fingerprint", Build.FINGERPRINT);
        m.put("sdk", Build.VERSION.SDK_INT);
        m.put("release", Build.VERSION.RELEASE);
        return m;
    }

    static Map<String, Object> contextInfo(Context context) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("package", context.getPackageName());
        // uid and pid belong to the running process, not to the package the context names.
        m.put("uid", Process.myUid());
        m.put("pid", Process.myPid());
        m.put("dataDir", context.getApplicationInfo().dataDir);
        return m;
    }

    static Map<String, Object> batteryInfo(Context context) {
        // A null receiver returns the current sticky battery broadcast without registering; a null
        // result leaves the map empty.
        Intent i = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Map<String, Object> m = new LinkedHashMap<>();
        if (i != null) {
            // Values are raw: a percentage is level * 100 / scale, so 45 of 100 gives 45, and -1
            // marks a missing extra.
            m.put("level", i.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
            m.put("scale", i.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
            m.put("status", i.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
            m.put("plugged", i.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
        }
        return m;
    }

    static Map<String, Object> wifiInfo(Context context, WifiManager wm) {
        if (wm == null) {
            // The Wi-Fi service is taken from the application context, whereas the other readers
            // use the given context.
            wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        final WifiManager w = wm;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("enabled", safe(w::isWifiEnabled));
        WifiInfo info = (WifiInfo) safe(w::getConnectionInfo);
        if (info != null) {
            m.put("ssid", info.getSSID());
            m.put("bssid", info.getBSSID());
            m.put("rssi", info.getRssi());
        }
        DhcpInfo dhcp = (DhcpInfo) safe(w::getDhcpInfo);
        if (dhcp != null) {
            // ip and gateway are DhcpInfo's int fields, not dotted strings.
            m.put("ip", dhcp.ipAddress);
            m.put("gateway", dhcp.gateway);
        }
        return m;
    }

    static Map<String, Object> networkInfo(Context context, ConnectivityManager cm) {
        if (cm == null) {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        // A missing ConnectivityManager or no active network both give connected false and type
        // null.
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        m.put("connected", active != null && active.isConnected());
        m.put("type", active == null ? null : active.getTypeName());
        return m;
    }

    static Map<String, Object> telephonyInfo(Context context, TelephonyManager tm) {
        if (tm == null) {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        final TelephonyManager t = tm;
        Map<String, Object> m = new LinkedHashMap<>();
        // Each getter is wrapped separately, so one refused read leaves null under its key while
        // the others still fill.
        m.put("simState", safe(t::getSimState));
        m.put("simOperator", safe(t::getSimOperator));
        m.put("networkOperator", safe(t::getNetworkOperator));
        m.put("phoneType", safe(t::getPhoneType));
        m.put("countryIso", safe(t::getSimCountryIso));
        return m;
    }

    static Map<String, Object> storageInfo(Context context) {
        // Sizes are in bytes for the file system holding the app's files directory.
        StatFs fs = new StatFs(context.getFilesDir().getAbsolutePath());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", fs.getTotalBytes());
        m.put("free", fs.getAvailableBytes());
        return m;
    }

    static Map<String, Object> activityInfo(Context context, ActivityManager am) {
        if (am == null) {
            am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills mem in place before its fields are read.
        am.getMemoryInfo(mem);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalMem", mem.totalMem);
        m.put("availMem", mem.availMem);
        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        // A null process list is reported as 0.
        m.put("processes", procs == null ? 0 : procs.size());
        return m;
    }

    static Map<String, Object> sensorInfo(Context context, SensorManager sm, WindowManager wm) {
        if (sm == null) {
            sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        for (Sensor s : sm.getSensorList(Sensor.TYPE_ALL)) {
            names.add(s.getName());
        }
        m.put("sensors", names);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Formatted as width x height @ dpi, for example 1080x2400@440.
        m.put("display", dm.widthPixels + "x" + dm.heightPixels + "@" + dm.densityDpi);
        return m;
    }

    static Map<String, Object> packageInfo(Context context) throws Exception {
        // Flags 0 request no signatures; failures are thrown, and probePackage turns them into
        // null.
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("package", pi.packageName);
        m.put("versionName", pi.versionName);
        m.put("firstInstall", pi.firstInstallTime);
        m.put("lastUpdate", pi.lastUpdateTime);
        return m;
    }

    static Map<String, Object> locationInfo(Context context, LocationManager lm) {
        if (lm == null) {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        final LocationManager l = lm;
        Map<String, Object> m = new LinkedHashMap<>();
        // getProviders(true) lists only enabled providers; the location is the last known GPS fix,
        // with no new request made.
        m.put("providers", l.getProviders(true));
        Location last = (Location) safe(() -> l.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        if (last != null) {
            m.put("lat", last.getLatitude());
            m.put("lon", last.getLongitude());
        }
        return m;
    }

    static Map<String, Object> settingsInfo(Context context) {
        Map<String, Object> m = new LinkedHashMap<>();
        // The 0 defaults apply when a global setting is unset.
        m.put("adb", Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
        m.put("devOptions", Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0));
        m.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return m;
    }

    static Map<String, Object> accountInfo(Context context) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<String> types = new ArrayList<>();
        // Only account types are kept; a refused read gives an empty list.
        Account[] accounts = (Account[]) safe(() -> AccountManager.get(context).getAccounts());
        if (accounts != null) {
            for (Account a : accounts) {
                types.add(a.type);
            }
        }
        m.put("accountTypes", types);
        return m;
    }

    static Map<String, Object> bootInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uptime", SystemClock.elapsedRealtime());
        // Derived as now minus time since boot: 1,000,000 ms wall clock with 400,000 ms elapsed
        // gives 600,000.
        m.put("bootTime", System.currentTimeMillis() - SystemClock.elapsedRealtime());
        return m;
    }

    static Map<String, Object> processInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cpus", Runtime.getRuntime().availableProcessors());
        m.put("maxMemory", Runtime.getRuntime().maxMemory());
        m.put("process", Application.getProcessName());
        return m;
    }

    /**
     * The build, boot and context key sets do not overlap, so the merge overwrites nothing.
     */
    static Map<String, Object> all() {
        Context c = appContext();
        Map<String, Object> m = new LinkedHashMap<>(buildInfo());
        m.putAll(bootInfo());
        if (c != null) {
            m.putAll(contextInfo(c));
        }
        return m;
    }

    /**
     * From here on, methods forward to the readers above under other names, some returning the
     * map's String.valueOf text instead of the map.
     */
    static Object collectWithContext(Context c) { return contextInfo(c); }
    static Object probeContext(Context c) { return contextInfo(c); }
    static Object collectContextInfo(Context c) { return contextInfo(c); }
    static Object collectContext(Context c) { return contextInfo(c); }
    static Object collectAppContext(Context c) { return contextInfo(c.getApplicationContext()); }
    static Object readContextInfo(Context c) { return contextInfo(c); }
    static Object getSystemInfo(Context c) { return buildInfo(); }
    static Long getTimestamp(Context c) { return System.currentTimeMillis(); }
    static Boolean isAvailable(Context c) { return c != null && c.getPackageManager() != null; }
    static Object getAccountInfo(Context c) { return accountInfo(c); }
    static Object collectActivity(Context c, ActivityManager am) { return activityInfo(c, am); }
    static Object probeActivity(Context c, ActivityManager am) { return activityInfo(c, am); }
    static Object getBatteryInfo() { return batteryInfo(appContext()); }
    static Object collectBuild(Context c) { return buildInfo(); }
    static Object collectCachedInfo() { return all(); }
    /**
     * Returns TelephonyManager's raw cell list, or null when the read is refused.
     */
    static Object getCellInfo(Context c) { return safe(() -> ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getAllCellInfo()); }
    static String collectSimInfo(Context c) { return String.valueOf(telephonyInfo(c, null)); }
    static String collectBootInfo() { return String.valueOf(bootInfo()); }
    static Object collect(Context c) { return DeviceCollector.collectFromContext(c); }
    static Object readSystemInfo() { return buildInfo(); }
    static Object collectDefaultInfo() { return buildInfo(); }
    static Object getBaseInfo() { return buildInfo(); }
    static Object readDeviceInfo(Context c) { return buildInfo(); }
    static Object getDeviceInfo() { return buildInfo(); }
    /**
     * Wi-Fi, network, SIM and build keys are all distinct, so the merged map keeps every value.
     */
    static Object getDeviceInfo(Context c, WifiManager wm, ConnectivityManager cm, TelephonyManager tm) {
        Map<String, Object> m = new LinkedHashMap<>(buildInfo());
        m.putAll(wifiInfo(c, wm));
        m.putAll(networkInfo(c, cm));
        m.putAll(telephonyInfo(c, tm));
        return m;
    }
    static Object probeDevice(Context c) { return buildInfo(); }
    static Object probeSystem() { return buildInfo(); }
    static Object collectDevice() { return buildInfo(); }
    static Object queryLocation(Context c, LocationManager lm) { return locationInfo(c, lm); }
    /**
     * Returns 1 when the GPS provider is enabled and 0 otherwise, using lm as given.
     */
    static Integer getLocationStatus(Context c, LocationManager lm) { return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0; }
    static Object probeNetwork(Context c, ConnectivityManager cm, WifiManager wm) {
        Map<String, Object> m = new LinkedHashMap<>(networkInfo(c, cm));
        m.putAll(wifiInfo(c, wm));
        return m;
    }
    static Object collectNetwork(Context c) { return networkInfo(c, null); }
    static Object collectNetwork() { return networkInfo(appContext(), null); }
    static Object probePackage(Context c) { return safe(() -> packageInfo(c)); }
    /**
     * Checks only READ_PHONE_STATE, for the caller or this app.
     */
    static Boolean hasPermission(Context c) { return c.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED; }
    static Object collectState() { return bootInfo(); }
    static Object getProcessInfo() { return processInfo(); }
    static Object collectSensors(Context c) { return sensorInfo(c, null, null); }
    static Object collectSensor(Context c, SensorManager sm, WindowManager wm) { return sensorInfo(c, sm, wm); }
    static Object readSettings(Context c) { return settingsInfo(c); }
    static Object getSettingsInfo(Context c) { return settingsInfo(c); }
    static Object readSharedInfo() { return all(); }
    static Object collectBasic() { return buildInfo(); }
    static Object collectSharedInfo() { return all(); }
    static Object getSimInfo() { return telephonyInfo(appContext(), null); }
    static Object getInfo() { return all(); }
    static Object collectSingleton() { return all(); }
    static Object collectStaticInfo() { return buildInfo(); }
    static Object getStorageInfo(Context c) { return storageInfo(c); }
    static Object collectStorage(Context c) { return storageInfo(c); }
    static Object getSystemInfo() { return buildInfo(); }
    static Object collectSystem() { return buildInfo(); }
    static Object readTelephonyInfo(Context c, TelephonyManager tm) { return telephonyInfo(c, tm); }
    static Object getExtraInfo() { return processInfo(); }
    static Object collectAll() { return all(); }
    static Object collectInfo() { return all(); }
    static String collectWifi(Context c, WifiManager wm) { return String.valueOf(wifiInfo(c, wm)); }
    static Object getWifiInfo(Context c, WifiManager wm) { return wifiInfo(c, wm); }
    static Object getWifiInfo(Context c) { return wifiInfo(c, null); }
}
