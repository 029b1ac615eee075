package cn.zenbedex.android.device.probe;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.zenbedex.android.bugly.ContextHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs this package's probes once and gathers their answers by name; a probe that throws gives
 * no entry.
 */
public class DeviceCollector {

    private interface Read {
        Object read() throws Throwable;
    }

    private static void put(Map<String, Object> out, String name, Read read) {
        try {
            Object value = read.read();
            if (value != null) {
                out.put(name, value);
            }
        } catch (Throwable ignored) {
        }
    }

    public static Map<String, Object> collectFromContext(Context context) {
        Context app = context.getApplicationContext();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        Map<String, Object> out = new LinkedHashMap<>();
        put(out, "build", () -> BuildInfoProbe.create(app).get());
        put(out, "context", () -> ContextProbe.create(app).probe());
        put(out, "package", () -> PackageProbe.create(app).execute());
        put(out, "device", () -> DeviceServicesProbe.create(app, wifi, cm, tm).invoke());
        put(out, "network", () -> NetworkProbe.create(app, cm, wifi).execute());
        put(out, "storage", () -> StorageProbe.create(app).get());
        put(out, "battery", () -> BatteryInfoSupplier.getInstance().invoke());
        put(out, "activity", () -> ActivityProbe.create(app, am).execute());
        put(out, "sensors", () -> SensorWindowInvoker.create(app, sm, wm).probe());
        put(out, "location", () -> LocationProbe.create(app, lm).invoke());
        put(out, "telephony", () -> TelephonyInfoProvider.create(app, tm).run());
        put(out, "settings", () -> SettingsProbe.create(app).invoke());
        put(out, "accounts", () -> AccountInfoSupplier.create(app).invoke());
        put(out, "process", () -> ProcessInfoSupplier.getInstance().invoke());
        put(out, "boot", () -> CodedProbe.create(app, 308).get());
        put(out, "permission", () -> PermissionChecker.create(app).run());
        return out;
    }

    public static Map<String, Object> collectDefault() {
        return collectFromContext(ContextHolder.getContext());
    }
}
