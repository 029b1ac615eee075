package cn.zenbedex.android.shell.common;

import android.annotation.SuppressLint;
import android.os.Build;

import cn.zenbedex.android.bugly.ContextHolder;
import cn.zenbedex.android.device.probe.ProbeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's run trace (stage records) and the device id and serial that the fingerprint carries.
 */
public class CommonUtils {

    public enum Stage { LOAD_FAILED, INIT, INIT_FAILED, COLLECT, SUBMIT, SKIPPED, ERROR, JSON_ERROR }

    private static final List<String> trace = new ArrayList<>();
    private static String deviceId;

    public static synchronized void record(Stage stage) {
        trace.add(stage.name());
    }

    public static synchronized void recordDetail(Stage stage, String detail) {
        trace.add(stage.name() + ":" + detail);
    }

    public static void recordError(Stage stage, JSONObject error) {
        recordDetail(stage, String.valueOf(error));
    }

    public static synchronized void reset() {
        trace.clear();
    }

    public static synchronized List<String> getTrace() {
        return new ArrayList<>(trace);
    }

    public static JSONObject toJsonObject(Throwable e) {
        JSONObject json = new JSONObject();
        try {
            json.put("error", e.getClass().getName());
            json.put("message", e.getMessage());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * The persistent device id, made once per process from the stored copies.
     */
    public static synchronized String getDeviceId() {
        if (deviceId == null && ContextHolder.getContext() != null) {
            deviceId = ProbeUtils.generateDeviceId(ContextHolder.getContext());
        }
        return deviceId;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNo() {
        try {
            return Build.getSerial();
        } catch (Throwable e) {
            return Build.SERIAL;
        }
    }
}
