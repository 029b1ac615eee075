package cn.zenbedex.android.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.device.collect.FeatureManager;
import cn.zenbedex.android.device.collect.LifecycleCallbacks;
import cn.zenbedex.android.device.collect.ProbeUtils;
import cn.zenbedex.android.device.collect.SensorListener;
import cn.zenbedex.android.device.crypto.HashUtils;
import cn.zenbedex.android.device.loader.LibraryHelper;
import cn.zenbedex.android.net.http.HttpClient;
import cn.zenbedex.android.device.plugin.Plugin;
import cn.zenbedex.android.core.hook.configitem.Factory;
import cn.zenbedex.android.core.env.SamplingHelper;
import cn.zenbedex.android.device.support.DomainCodec;
import cn.zenbedex.android.core.env.OptionApplier;
import cn.zenbedex.android.core.env.EnvHelper;
import cn.zenbedex.android.core.env.NetworkUtil;
import cn.zenbedex.android.device.receiver.Probe;
import cn.zenbedex.android.sdk.TaskExecutor;
import cn.zenbedex.android.sdk.config.Defaults;
import cn.zenbedex.android.config.SdkConfig;
import cn.zenbedex.android.bugly.ContextHolder;
import cn.zenbedex.android.device.Logger;
import cn.zenbedex.android.storage.prefs.SettingStore;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.device.ByteLoaderTask;
import cn.zenbedex.android.shell.common.CommonUtils;
import cn.zenbedex.android.shell.common.DeviceInfo;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.shell.util.JsonCipher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton state. Each SettingsEntry field below the static block belongs to the
 * single instance from getInstance().
 */
public class SettingsEntry {

    public static boolean nativeLoaded;
    public static boolean watcherStarted;
    private static Context appContext;
    private static List callbacks = new CopyOnWriteArrayList();
    private static boolean isError = false;

    static {
        // If the native library fails to load, the failure is recorded and nativeLoaded stays
        // false. init() then returns early and getFingerprint() falls back to buildEnvelope().
        try {
            LibraryHelper.decodeNative(ContextHolder.getContext(), decrypt("22465c545e4c46", 10));
            nativeLoaded = true;
        } catch (Throwable e) {
            nativeLoaded = false;
            CommonUtils.recordDetail(CommonUtils.Stage.LOAD_FAILED, e.getMessage());
        }
    }

    ProbeUtils probeUtils;
    public TDOption option;
    public static long waitStartTime;
    /**
     * applyDomain() takes the value of the first entry in this map whose key prefixes the domain.
     */
    private final Map settings = new SettingsMap(this);
    public String status = decrypt("236e72727268", 34);
    private long lastSubmitTime = 0;
    private boolean serverOk = false;
    private String domain;
    private boolean lifecycleRegistered = false;
    /**
     * Volatile, and written after waitLatch in init(). A thread that sees true here also sees the
     * latch.
     */
    private volatile boolean initialized = false;
    public long initTime = 0;
    /**
     * The device id is left out when it is empty or equals one fixed value. The serial is left out
     * only when it is empty. The current time is always added.
     */
    private String build(String apiKey) throws JSONException {
        final JSONObject wrapper = new JSONObject();
        wrapper.put(decrypt("3947", 12), 1);
        wrapper.put(decrypt("20", 66), decrypt("62444141454548", 9));

        String deviceId = CommonUtils.getDeviceId();
        String serial = CommonUtils.getSerialNo();

        if (!TextUtils.isEmpty(deviceId) && !decrypt("0d5f", 14).equals(deviceId)) {
            wrapper.put(decrypt("33", 63), deviceId);
        }
        if (!TextUtils.isEmpty(serial)) {
            wrapper.put(decrypt("3b5a50", 19), serial);
        }
        wrapper.put(decrypt("32", 66), apiKey);

        long now = System.currentTimeMillis();
        wrapper.put(decrypt("2518", 72), now);
        return JsonCipher.encrypt(wrapper, SdkConfig.encryptKey);
    }

    CountDownLatch waitLatch = null;
    private CountDownLatch readyLatch = null;
    private final Object lock = new Object();
    private volatile byte[] lastPayload;
    private boolean overrideSubmitted = false;
    private boolean needsRetry = false;
    private boolean overrideInit = false;
    private final Probe.Listener shutdownCallback = new ShutdownCallback(this);

    /**
     * Submits only once RuntimeState reports loaded. Until then the Watcher is started once per
     * process, guarded by the static watcherStarted flag, and "" is returned.
     */
    private String processPayload(byte[] payload) {
        if (NetworkUtil.isNetworkAvailable(appContext)) {
            try {
                String result = handlePayload(payload);
                // After a successful submit, one status value triggers a second submit of the
                // probe payload 3000 ms later.
                if (decrypt("3048474a464e", 24).equals(status) && !isError && probeUtils != null) {
                    scheduleSubmit(probeUtils.getPayload(), 3000L);
                }
                return result;
            } catch (Exception e) {
                status = decrypt("30636c616d65", 51);
                if (probeUtils != null) {
                    scheduleSubmit(probeUtils.getPayload(), 3000L);
                }
                return "";
            }
        } else {
            if (!watcherStarted) {
                watcherStarted = true;
                Probe.register(appContext);
                Probe.addListener(shutdownCallback);
            }
        }

        return "";
    }

    private void initNative(Context context) {
        Plugin plugin = (Plugin) Factory.create(decrypt("353f726829333b312329727d3d38242f343f787e25203927655e05203927", 101));
        if (plugin != null) {
            final String h = decrypt("35014c56170d050f1d174c4303061a110a01", 91);
            // Package info is looked up for the first entry of appPackages only.
            PackageInfo packageInfo = (PackageInfo) EnvHelper.invokeKeys1(EnvHelper.KEYS_1[0], new PackageCallback(this, context));
            plugin.attach(context, h, decrypt("62454040444449", 8), packageInfo);
        }
    }

    public static boolean hasCallbacks() {
        return callbacks != null && callbacks.size() > 0;
    }

    /**
     * Fallback used when native code is missing or init has not finished. On any failure it
     * returns the error's JSON text instead of an envelope, so callers receive that string.
     */
    private String buildEnvelope(Context context) {

        try {
            final JSONObject json = new JSONObject();

            String deviceId = CommonUtils.getDeviceId();
            String serialNo = CommonUtils.getSerialNo();
            json.put(decrypt("33", 116), deviceId);
            json.put(decrypt("3b454f", 12), serialNo);

            long now = System.currentTimeMillis();
            json.put(decrypt("351a", 90), now);
            json.put(decrypt("32", 118), DeviceInfo.getDeviceInfo(context, now));
            int mode = 1;
            json.put(decrypt("3938", 115), mode);
            String version = decrypt("6230353531313c", 125);
            json.put(decrypt("20", 106), version);

            String result = JsonCipher.encrypt(json, SdkConfig.encryptKey);
            byte[] bytes = result.getBytes(decrypt("232b38613f", 125));
            // Flags 11 are Base64.URL_SAFE | NO_WRAP | NO_PADDING (8 + 2 + 1).
            String content = Base64.encodeToString(bytes, 11);


            String sb = decrypt("22170511", 80) +
                    content;

            return sb;
        } catch (Throwable e) {
            JSONObject errorJson = CommonUtils.toJsonObject(e);
            Logger.error(decrypt("391f352d0d15045004", 73) + errorJson);
            return errorJson.toString();
        }
    }

    private HashSet cache = new HashSet();

    private int cacheHits = 0;

    /**
     * Holder idiom: the instance is built on the first getInstance() call, and class
     * initialisation makes that thread-safe.
     */
    private static class InstanceHolder {
        static final SettingsEntry INSTANCE = new SettingsEntry();
    }

    // Asks the native layer for a value not handed out before; after 20 repeats in a row a repeat is accepted.
    private String dedupe(String key) {

        if (TextUtils.isEmpty(key)) {
            return key;
        }
        // The seen-set is capped. At 1000 entries it is emptied and the repeat count restarts.
        if (cache.size() >= 1000) {
            cache.clear();
            cacheHits = 0;
        }
        Object result = HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(47, new Object[]{key});
        // A null native result is retried by the recursive call below.
        if (result != null) {
            String device = (String) result;
            if (cache.add(device)) {
                return device;
            } else if (cacheHits < 20) {
                cacheHits++;
            } else {
                cacheHits = 0;
                return device;
            }
        }
        return dedupe(key);
    }

    /**
     * Failures while scheduling are swallowed. The caller gets no signal.
     */
    final void startTask() {
        try {
            Runnable task = new InitRunnable(this);
            TaskExecutor.execute(task);
        } catch (Throwable ignored) {

        }
    }

    private String readToken(Context context) {
        long now = System.currentTimeMillis();
        long elapsed = now - initTime;
        // Whole days since the last init(). For example, 90,000,000 ms elapsed gives 1, which
        // triggers a re-init.
        int daysSinceStart = (int) (elapsed / (1000 * 60 * 60 * 24));
        if (daysSinceStart >= 1 && context != null) {
            init(option);
        }
        // After a successful server reply in this process, the returned domain is reused without
        // reading prefs.
        if (serverOk && !TextUtils.isEmpty(domain)) {
            String out = dedupe(domain);
            if (!TextUtils.isEmpty(out)) {
                out.length();
            }
            return out;
        }

        try {
            String token;
            if (!SdkConfig.skipCache) {
                String prefsName = Defaults.domain + decrypt("7b", 96) + Defaults.suffix;
                String stored = SettingStore.read(context, decrypt("227c2535716125", 59) + HashUtils.digestString(prefsName), "");
                // Stored value layout: hex timestamp, a separator two characters wide, then the
                // encoded domain.
                if (!TextUtils.isEmpty(stored) && stored.contains(decrypt("7217", 64))) {
                    int sep = stored.indexOf(decrypt("7226", 113));
                    String cached = stored.substring(sep + 2);
                    // domain is replaced from the cache even when the entry is too old to be
                    // returned.
                    domain = DomainCodec.convert(cached);
                    String tsText = stored.substring(0, sep);
                    long savedTs = Long.parseLong(tsText, 16);
                    long diff = now - savedTs;
                    // a cached domain is reused for up to three days
                    if (diff <= 86400000 * 3) {
                        return dedupe(domain);
                    }
                    // The token is built from the probe and, depending on status, a background
                    // submit is started. The caller still gets a token immediately.
                    token = build(probeUtils.getToken());
                    if (status.equals(decrypt("303c333e323a", 108))) {
                        startTask();
                    }
                } else {
                    token = build(probeUtils.getToken());
                    if (status.equals(decrypt("300a0508040c", 90))) {
                        startTask();
                    }
                }
            } else {
                token = build(probeUtils.getToken());
                if (status.equals(decrypt("306c636e626a", 60))) {
                    startTask();
                }
            }
            byte[] content = token.getBytes(decrypt("235a49104e", 12));
            String encoded = Base64.encodeToString(content, 11);
            String out = decrypt("22627064", 37) + encoded;
            Logger.info(decrypt("11417237216d6e616b575e6e743b30657563657563", 52));

            return out;
        } catch (Throwable e) {
            return CommonUtils.toJsonObject(e).toString();
        }
    }

    private void notifyCallbacks() {
        // Holds the class lock while each callback runs. getFingerprint(..., true) may block here
        // for up to three times SdkConfig.waitTime.
        synchronized (SettingsEntry.class) {
            if (callbacks != null) {
                for (FMCallback cb : (List<FMCallback>) callbacks) {
                    cb.onEvent(getFingerprint(ContextHolder.getContext(), true));
                    // Each callback fires once and is then removed. CopyOnWriteArrayList iterates
                    // a snapshot, so removing during the loop is allowed.
                    callbacks.remove(cb);
                }
            }
        }
    }

    public static SettingsEntry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static String runHandlePayload(SettingsEntry entry, byte[] payload) throws Exception {
        return entry.handlePayload(payload);
    }

    // Hex-decodes the text and undoes a chained XOR keyed by the given number.
    private static String decrypt(String ciphered, int key) {
        try {

            byte[] b = new byte[ciphered.length() / 2];
            char[] chars = ciphered.toCharArray();
            for (int i = 0; i < b.length; i++) {
                int a = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                b[i] = (byte) (a | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }

            byte k = (byte) (key ^ 0x57);

            b[0] ^= (byte) (0x56);
            byte b1 = b[0];
            for (int i = 1; i < b.length; i++) {
                byte b2 = b[i];
                b[i] = (byte) (b1 ^ b2 ^ k);
                b1 = b[i];
            }
            return new String(b, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String handlePayload(byte[] payload) throws Exception {

        // Guarded by lock so concurrent submits cannot both pass the duplicate check. A null
        // payload, a payload equal to the last one, or one status value makes this a no-op
        // returning "".
        synchronized (lock) {
            if (payload == null) {
                return "";
            }
            if (decrypt("26584753555f5f5d53", 13).equals(status)) {
                return "";
            }
            if (lastPayload != null && Arrays.equals(lastPayload, payload)) {
                return "";
            }
            lastPayload = payload;
        }
        boolean valid = isValid(appContext);
        // With overrideInit, a still-valid cached domain skips the network, and null is returned.
        if (overrideInit && valid) {
            CommonUtils.record(CommonUtils.Stage.SUBMIT);
            return null;
        }
        // Without overrideInit, a pending overrideSubmitted flag is consumed once, and null is
        // returned without posting.
        if (!overrideInit && overrideSubmitted) {
            CommonUtils.record(CommonUtils.Stage.SUBMIT);
            overrideSubmitted = false;
            return null;
        }
        // A blocked partner marks isError, which in turn suppresses the follow-up submit in
        // processPayload().
        if (SamplingHelper.isSampled(appContext.getApplicationContext(), SdkConfig.partnerCode)) {
            isError = true;
            status = decrypt("305c535e525a", 12);
            return "";
        }
        isError = false;
        status = decrypt("260a1501070d0d0f01", 95);
        String pkg = SdkConfig.environment;
        Map headers = new HashMap();
        headers.put(decrypt("26292b3e22332f", 111), SdkConfig.partnerCode);
        headers.put(decrypt("201612041f0304", 82), decrypt("625d58585c5c51", 16));
        String DEFAULT_PATH = decrypt("3e1e0206014b17024b145c5819030b01131942420913594c0d08141f040f556e65155d001f0b0d070b49461b1e03", 85);
        String path;
        // The endpoint is chosen by customHost, then by SdkConfig.env. A non-empty customUrl below
        // overrides it.
        if (TextUtils.isEmpty(SdkConfig.domain)) {
            if (decrypt("255c4144484359", 25).equals(pkg)) {
                path = decrypt("3e54484c4b015d48015e4c595e4f12125349414b595308084359130647425e554e451f242f5f174a5541474d41030c515449", 31);
            } else if (decrypt("26445b4d5750515b4047", 17).equals(pkg)) {
                path = decrypt("3e65797d7a306c79306f27236278707a686239397268223776736f647f742e151e6e267b6470767c70323d606578", 46);
            } else {
                path = DEFAULT_PATH;
            }
        } else {
            path = SdkConfig.domain + decrypt("795d1c19050e151e447f74044c110e1a1c161a58570a0f12", 68);
        }
        if (overrideInit) {
            overrideSubmitted = true;
        }
        String response;
        if (!TextUtils.isEmpty(SdkConfig.enterpriseUrl)) {
            if (!SdkConfig.directMode) {
                // The last argument differs per route: 1 for customUrl, 0 for customUrl in
                // directMode, 2 for the built path.
                response = HttpClient.post(SdkConfig.enterpriseUrl, headers, lastPayload, 1, null);
            } else {
                response = HttpClient.post(SdkConfig.enterpriseUrl, headers, lastPayload, 0, null);
            }
        } else {
            response = HttpClient.post(path, headers, lastPayload, 2, null);
        }

        // An empty response is thrown rather than parsed. processPayload() catches it and
        // schedules a retry.
        if (TextUtils.isEmpty(response)) {
            throw new Exception(decrypt("243736233f213d3665693a736e3b3920", 119));
        }
        JSONObject parsed = new JSONObject(response);

        if (decrypt("666a6a", 61).equals(parsed.optString(decrypt("35151218", 78)))) {
            serverOk = true;
            status = decrypt("2569796f69796f7a7c76", 56);
            JSONObject content = parsed.optJSONObject(decrypt("247170607f7e", 49));
            if (content != null) {
                domain = content.optString(decrypt("22071812173b31", 75));
                String lineString = content.optString(decrypt("342a213d", 103));

                int resultVal = 0;
                JSONObject confObj = content.optJSONObject(decrypt("35", 86));
                if (confObj != null) {
                    resultVal = confObj.optInt(decrypt("301015000c0a", 64), 0);
                }

                if (!SdkConfig.skipCache) {
                    String encodedDomain = DomainCodec.convert(domain);
                    long now = System.currentTimeMillis();
                    final String k = decrypt("735253040552", 83);
                    // The timestamp is stored 10 s early. For example, a write at T is treated as
                    // written at T - 10,000 ms, so the entry expires 10 s before three days have
                    // passed.
                    final String o = Long.toHexString(now - 10 * 1000L);
                    String value = String.format(Locale.US, k, o, encodedDomain);
                    String prefsName = Defaults.domain + decrypt("7b", 121) + Defaults.suffix;

                    String key = decrypt("222c7565213175", 107);
                    String obf = HashUtils.digestString(prefsName);
                    String save = key + obf;
                    SettingStore.write(appContext, save, value);
                    SamplingHelper.save(appContext, SdkConfig.partnerCode, now, resultVal);

                    String lineKey = decrypt("22653c3a6f6478", 34);
                    SettingStore.write(appContext, lineKey, lineString);
                }

            }

            // Features are refreshed on every successful reply, even when skipCache prevents
            // writing prefs.
            FeatureManager.getInstance().refresh(ContextHolder.getContext());
        } else {
            status = decrypt("304a4548444c", 26);
            CommonUtils.recordDetail(CommonUtils.Stage.ERROR, response);
        }
        CommonUtils.record(CommonUtils.Stage.SUBMIT);
        return response;
    }

    private void collect(Context context, CountDownLatch latch) {
        // Cleared so readToken() does not reuse a domain from an earlier round while this
        // collection runs.
        serverOk = false;
        byte[] payload;
        CommonUtils.record(CommonUtils.Stage.COLLECT);
        Context app = context.getApplicationContext();
        // Lifecycle callbacks are registered at most once per instance.
        if (app != null && !lifecycleRegistered) {
            ((Application) app).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
            lifecycleRegistered = true;
        }
        appContext = context;
        status = decrypt("35656a69606f7e746e60", 62);
        if (appContext != null) {
            try {
                // The native setup call is retried once after an explicit loadLibrary if the first
                // attempt throws.
                HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(21, new Object[]{appContext});
            } catch (Throwable ignored) {
                try {
                    System.loadLibrary(decrypt("22617b73796b61", 45));
                    HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(21, new Object[]{appContext});
                } catch (Throwable e) {
                }
            }
        }
        String tag = decrypt("024f757d77656f3a27637b3f38777a713027726274726274", 35);
        Logger.info(tag);
        SensorManager sensorManager = null;
        SensorListener sensorListener = null;
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(decrypt("370104181308034448071d181d181d194555081f42410c1913080f4e75081f1302091b1b1f", 89));
            String perm = decrypt("35101e5f42090b0318061c061a1d5c500c0112191b1e0e1b46460c", 75);
            // Sticky-broadcast read: a null receiver only returns the last matching intent and
            // registers nothing.
            Intent usbStatus = context.registerReceiver(null, filter, perm, null);
            if (usbStatus != null) {
                FMAgent.usbConnected = usbStatus.getBooleanExtra(decrypt("35303d3c373a2b2d3d", 107), false);
            }
        } catch (Throwable e) {
        }
        try {
            if (SdkConfig.collectSensors) {
                SensorListener.reset();
                sensorManager = (SensorManager) context.getSystemService(decrypt("252835232223", 105));
                sensorListener = new SensorListener();
                registerSensors(sensorManager, sensorListener);
            }
            // With overrideInit off, a retry flagged by a previous awaitPayload() starts a task
            // instead of collecting again.
            if (!overrideInit && needsRetry) {
                needsRetry = false;
                if (!SdkConfig.skipSubmit) {
                    CommonUtils.recordDetail(CommonUtils.Stage.SUBMIT, decrypt("064b7460666c602c2d68606471", 62));
                    lastSubmitTime = System.currentTimeMillis();
                    startTask();
                } else {
                    CommonUtils.recordDetail(CommonUtils.Stage.SKIPPED, decrypt("1725131e10025b4c09000a13150e09", 95));
                }
            } else {
                payload = awaitPayload(latch);
                if (!SdkConfig.skipSubmit) {
                    CommonUtils.recordDetail(CommonUtils.Stage.SUBMIT, decrypt("066e514543494509084d454154", 27));
                    processPayload(payload);
                } else {
                    CommonUtils.recordDetail(CommonUtils.Stage.SKIPPED, decrypt("1741777a74663f286d646e77716a6d", 59));
                }
            }
        } catch (JSONException e) {
            status = decrypt("3018171a161e", 72);
            CommonUtils.recordDetail(CommonUtils.Stage.JSON_ERROR, "");
        } catch (Throwable e) {
            status = decrypt("302629242820", 118);
            JSONObject error = CommonUtils.toJsonObject(e);
            CommonUtils.recordError(CommonUtils.Stage.ERROR, error);
        } finally {
            // The finally block always releases the latch, unregisters sensors and notifies
            // callbacks, even after an error.
            long end = System.currentTimeMillis();
            if (latch != null) {
                latch.countDown();
            }
            if (SdkConfig.collectSensors) {
                if (sensorManager != null) {
                    sensorManager.unregisterListener(sensorListener);
                }
            }
            notifyCallbacks();
        }
    }

    private void registerSensors(SensorManager sensorManager, SensorListener listener) {
        if (sensorManager != null && listener != null) {
            final int ACCELEROMETER = 1;
            final int MAGNETIC_FIELD = 2;
            final int ORIENTATION = 3;
            final int GYROSCOPE = 4;
            final int LIGHT = 5;
            final int GRAVITY = 9;

            // Above API 30 sensors are sampled at NORMAL rate, otherwise at FASTEST.
            int bit = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? SensorManager.SENSOR_DELAY_NORMAL : SensorManager.SENSOR_DELAY_FASTEST;

            // A missing sensor is skipped. An exception stops registration of the remaining
            // sensors.
            try {
                Sensor sensor = sensorManager.getDefaultSensor(ACCELEROMETER);
                if (sensor != null) {
                    sensorManager.registerListener(listener, sensor, bit);
                }
                Sensor gravity = sensorManager.getDefaultSensor(GRAVITY);
                if (gravity != null) {
                    sensorManager.registerListener(listener, gravity, bit);
                }
                Sensor light = sensorManager.getDefaultSensor(LIGHT);
                if (light != null) {
                    sensorManager.registerListener(listener, light, bit);
                }
                Sensor compass = sensorManager.getDefaultSensor(MAGNETIC_FIELD);
                if (compass != null) {
                    sensorManager.registerListener(listener, compass, bit);
                }
                Sensor gyro = sensorManager.getDefaultSensor(GYROSCOPE);
                if (gyro != null) {
                    sensorManager.registerListener(listener, gyro, bit);
                }
                Sensor orientation = sensorManager.getDefaultSensor(ORIENTATION);
                if (orientation != null) {
                    sensorManager.registerListener(listener, orientation, bit);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public String getFingerprint(Context context, boolean timeoutFlag) {

        // Off the main thread, an uninitialised call waits up to 200 ms for init() to release
        // readyLatch. On the main thread it never waits.
        if (!initialized) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                readyLatch = new CountDownLatch(1);
                try {
                    readyLatch.await(200, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!initialized) {
                CommonUtils.recordDetail(CommonUtils.Stage.INIT, decrypt("1255753c3679632c317f60617c763d317f7f65", 47));
                Logger.error(decrypt("1b350b0a59440a15140903484d2b06012b0f0617574a0a0a10194d4b02160c0a580d0d", 90));
            }
        }

        if (waitLatch != null) {
            try {
                // With timeoutFlag set, the wait is up to 3 * SdkConfig.waitTime; for example,
                // timeout 3000 gives 9000 ms. Without it, the wait happens only while the latch
                // count is still 2.
                if (timeoutFlag) {
                    waitLatch.await(3L * SdkConfig.waitTime, TimeUnit.MILLISECONDS);
                } else {
                    if (waitLatch.getCount() == 2) {
                        waitLatch.await(SdkConfig.waitTime, TimeUnit.MILLISECONDS);
                    }
                    waitLatch.getCount();
                }
            } catch (Exception ignored) {
            }
        }

        // Native tokens require both a loaded library and a completed init(). Otherwise the
        // fallback envelope is returned.
        if (nativeLoaded && initialized) {
            return readToken(context);
        }
        return buildEnvelope(context);
    }

    public static void addCallback(FMCallback cb) {
        if (callbacks != null && cb != null) {
            callbacks.add(cb);
        }
    }

    static void runCollect(SettingsEntry entry, Context context, CountDownLatch latch) {
        entry.collect(context, latch);
    }

    public void init(TDOption option) {
        // Set first, so readToken() re-inits only a full day after the latest call.
        initTime = System.currentTimeMillis();
        CommonUtils.record(CommonUtils.Stage.INIT);
        try {
            probeUtils = ProbeUtils.create(ContextHolder.getContext());
            if (option == null) {
                // probeUtils is created before this check, so it exists even when option is null.
                throw new Exception(decrypt("107572587c75642a377979632a31617a63787f632d37642d3065677e", 41));
            }
            applyDomain(TextUtils.isEmpty(option.getDomain())
                    ? Defaults.domain
                    : option.getDomain());
            initNative(ContextHolder.getContext());
            this.option = option;
            overrideInit = option.getOverrideInit();

            // Count 2 must be set before initialized becomes true, because getFingerprint() reads
            // the latch once it sees initialized.
            waitLatch = new CountDownLatch(2);
            initialized = true;

            OptionApplier.applyOption(option);
            // Checked only after OptionHandler.apply(option). A missing partner code aborts init.
            if (TextUtils.isEmpty(SdkConfig.partnerCode)) {
                Logger.error(decrypt("3f1919034a5819161b171f56124e02171a0c085b5719001b1f4a4e0f0d180415092f32151f55", 73));
                throw new Exception(decrypt("3f1f1f054c5e1f101d111950144804111c0a0e5d511f061d194c48090b1e02130f2934131953", 79));
            }

            if (!nativeLoaded) {
                // Both counts and readyLatch are released so that waiting getFingerprint() calls
                // return at once.
                for (int i = 0; i < 2; i++) {
                    waitLatch.countDown();
                }
                if (readyLatch != null) {
                    readyLatch.countDown();
                }
                notifyCallbacks();
                return;
            }
            ByteLoaderTask byteLoaderTask = new ByteLoaderTask();
            byteLoaderTask.load();

            // On verification failure the latches are released before throwing, so waiters do not
            // block.
            if (!byteLoaderTask.verify(SdkConfig.verifyToken)) {
                for (int i = 0; i < 2; i++) {
                    waitLatch.countDown();
                }
                if (readyLatch != null) {
                    readyLatch.countDown();
                }
                throw new Exception(decrypt("3f26263c75672629242820692d511d28253337646826263c7568266f6c2d29266f71233c2d2737217c", 118));
            }
            serverOk = false;
            status = decrypt("3a535e555d5759", 7);
            CommonUtils.reset();
            Thread thread = new Thread(new InitTask(this));
            thread.setName(decrypt("22465c545e4c46", 10));
            thread.start();
            if (readyLatch != null) {
                readyLatch.countDown();
            }
        } catch (Throwable e) {
            // The message is recorded with the line number of the top stack frame when one exists.
            if (e.getStackTrace().length > 0 && e.getStackTrace()[0] != null) {
                CommonUtils.recordDetail(CommonUtils.Stage.INIT_FAILED, e.getMessage() + decrypt("7a387d7f7327", 47) + e.getStackTrace()[0].getLineNumber());
            } else {
                CommonUtils.recordDetail(CommonUtils.Stage.INIT_FAILED, e.getMessage());
            }

            Logger.error(decrypt("157b545915105e5e441743", 14) + CommonUtils.toJsonObject(e));
            if (readyLatch != null) {
                readyLatch.countDown();
            }
            notifyCallbacks();
        }
    }

    public boolean isValid(Context context) {
        String prefsName = Defaults.domain + decrypt("7b", 70) + Defaults.suffix;
        String stored = SettingStore.read(context, decrypt("22570e1e5a4a0e", 16) + HashUtils.digestString(prefsName), "");
        // Same layout and three-day rule as the cached path in readToken(). No stored entry, or no
        // separator, means invalid.
        if (!TextUtils.isEmpty(stored) && stored.contains(decrypt("7262", 53))) {
            String cached = stored.substring(stored.indexOf(decrypt("7235", 98)) + 2);
            String config = DomainCodec.convert(cached);

            long savedTs = Long.parseLong(stored.substring(0, stored.indexOf(decrypt("7235", 98))), 16);
            long now = System.currentTimeMillis();
            long diff = now - savedTs;
            return diff <= 86400000 * 3;

        }
        return false;
    }

    private void applyDomain(String domain) {
        Plugin plugin = (Plugin) Factory.create(decrypt("357d302a6b717973616b303f7f7a666d767d3a3c67627b65271c47627b65", 39));
        if (plugin == null) {
            return;
        }
        // An empty domain gets a fixed config. When no key prefixes the domain, the config is set
        // to "".
        if (TextUtils.isEmpty(domain)) {
            plugin.setConfig(decrypt("3e372b2f28623e2b663c39203e7c71302a22283a306b6b203a", 124));
            return;
        }
        String result = "";
        // the first entry whose key prefixes the domain supplies the value
        for (Object item : settings.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (domain.startsWith((String) entry.getKey())) {
                result = (String) entry.getValue();
                break;
            }
        }
        plugin.setConfig(result);
    }

    private void scheduleSubmit(byte[] image, long delayMillis) {
        final String k = decrypt("22564c444e5c56", 26);
        // Each call starts its own HandlerThread for the delayed submit.
        HandlerThread thread = new HandlerThread(k);
        thread.start();
        Runnable task = new PayloadRunnable(this, image);
        new Handler(thread.getLooper()).postDelayed(task, delayMillis);
    }

    private byte[] awaitPayload(CountDownLatch latch) throws Exception {
        waitStartTime = System.currentTimeMillis();
        CountDownLatch done = new CountDownLatch(1);


        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new AwaitRunnable(this, latch, done));
        // shutdown() lets the queued task run but accepts no more.
        executor.shutdown();

        try {
            // Waits at most 10 s. The probe is stopped and read whether or not the task finished.
            done.await(10000L, TimeUnit.MILLISECONDS);
        } catch (Throwable ignored) {
        }

        probeUtils.stop();
        byte[] result = probeUtils.getPayload();
        if (result == null) {
            throw new Exception(decrypt("3274646430347a7c607a78756c77703f37767974787035707171", 38));
        }
        // With overrideInit, the next collect() takes the retry branch.
        if (overrideInit) {
            needsRetry = true;
        }
        return result;
    }
}
