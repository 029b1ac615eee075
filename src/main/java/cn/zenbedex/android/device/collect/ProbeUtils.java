package cn.zenbedex.android.device.collect;

import android.content.Context;

import cn.zenbedex.android.device.crypto.HashUtils;
import cn.zenbedex.android.device.probe.DeviceCollector;
import cn.zenbedex.android.shell.FMAgent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One collection round: the device probes run on their own thread from create; the payload is
 * their answers with the sensor readings, as JSON bytes, ready once they end or stop is called.
 */
public class ProbeUtils {

    private final Context context;
    private volatile Map<String, Object> probes;
    private volatile byte[] payload;

    private ProbeUtils(Context context) {
        this.context = context;
    }

    public static ProbeUtils create(Context context) {
        ProbeUtils p = new ProbeUtils(context);
        Thread t = new Thread(() -> {
            p.probes = DeviceCollector.collectFromContext(context);
        });
        t.setName("probe-collect");
        t.start();
        return p;
    }

    /**
     * Null until the probes have answered or stop has been called.
     */
    public byte[] getPayload() {
        if (payload == null && probes != null) {
            stop();
        }
        return payload;
    }

    public synchronized void stop() {
        JSONObject json = new JSONObject(probes == null ? new java.util.HashMap<String, Object>() : probes);
        try {
            json.put("sensors", new JSONObject(SensorListener.snapshot()));
            json.put("usb", FMAgent.usbConnected);
            json.put("foreground", LifecycleCallbacks.isForeground());
        } catch (Exception ignored) {
        }
        payload = json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The digest of the current payload; "" before there is one.
     */
    public String getToken() {
        byte[] p = getPayload();
        return p == null ? "" : HashUtils.digestBytes(p);
    }
}
