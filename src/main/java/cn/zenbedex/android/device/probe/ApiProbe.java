/*
 * Keeps a static catalogue of Android and Java platform methods, each given an integer id, a class
 * name, a method name and parameter types, and matches text against it. The catalogue is built
 * once in the static initializer, with every method name and two class names produced by decode,
 * and some entries added only on certain SDK levels. findId scans the catalogue for the first
 * entry whose class name, method name and joined parameter type names all occur in a given string.
 * Each instance also collects hits, a map from a field name to the set of probe ids recorded for
 * it; record adds to it, clear empties it and toString renders it as JSON.
 */
package cn.zenbedex.android.device.probe;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Serves both as a catalogue entry (id, class, method, parameter types) and as a per-instance hit
 * collector, and the two roles share no state.
 */
public class ApiProbe {

    /**
     * Value findId returns on a match; it is not the list position, since entries 2 and 63 are
     * added after 39 and some ids are absent on some SDK levels.
     */
    public int id;
    /**
     * Binary class name as Class.getName gives it, so nested classes use '$', as in the
     * CaptureRequest$Builder entries; findId needs it to appear verbatim in the searched text.
     */
    public String className;
    public String methodName;
    /**
     * Declared parameter types in order; an empty array stands for a method without parameters and
     * makes joinTypes return an empty string.
     */
    public Class[] paramTypes;

    /**
     * Raw, mutable list filled once during class initialization; its order is the order findId
     * tries entries in, so an earlier entry wins when several match the same text.
     */
    public final static List PROBES = new ArrayList();

    static {
        // Class names come from a class literal or a literal string, while each method name comes
        // from decode with its own seed.
        PROBES.add(new ApiProbe(0, android.provider.Settings.System.class.getName(), decode("50081b2d2d0c110d03", 59),
                new Class[]{ContentResolver.class, String.class}));
        PROBES.add(new ApiProbe(1, SharedPreferences.Editor.class.getName(), decode("47282c0a0a2b362a24", 28),
                new Class[]{String.class, String.class}));
        PROBES.add(new ApiProbe(3, TelephonyManager.class.getName(), decode("50312214152422232228383424081e", 2), new Class[0]));
        PROBES.add(new ApiProbe(4, TelephonyManager.class.getName(), decode("5061725b466468371c587b6c6474", 82),
                new Class[0]));
        PROBES.add(new ApiProbe(5, TelephonyManager.class.getName(), decode("506c7f5e4f7d7164684243", 95),
                new Class[0]));
        PROBES.add(new ApiProbe(6, TelephonyManager.class.getName(), decode("502635061d222e220c082c21061f3c2b2333", 21),
                new Class[0]));
        PROBES.add(new ApiProbe(7, TelephonyManager.class.getName(), decode("502d3e08152b1119383427220d1437202838", 30),
                new Class[0]));
        PROBES.add(new ApiProbe(8, TelephonyManager.class.getName(), decode("503f2c07162c3e25202415112726273b360d0721", 12),
                new Class[0]));
        PROBES.add(new ApiProbe(9, TelephonyManager.class.getName(), decode("50180b20310b190207033e250f0d090f010726351612", 43),
                new Class[0]));
        PROBES.add(new ApiProbe(10, TelephonyManager.class.getName(), decode("505340766b55736e444642444a4c6d7e5d59", 96),
                new Class[0]));
        PROBES.add(new ApiProbe(11, TelephonyManager.class.getName(), decode("500d1e2b37080e043e22061a", 62),
                new Class[0]));
        PROBES.add(new ApiProbe(12, TelephonyManager.class.getName(), decode("505e4d66774d5f44414563715549", 109),
                new Class[0]));
        PROBES.add(new ApiProbe(13, TelephonyManager.class.getName(), decode("50465573624d446467484651594245", 117),
                new Class[0]));
        PROBES.add(new ApiProbe(14, TelephonyManager.class.getName(), decode("5011022332000c1915252f1a011005000420200412091512", 34),
                new Class[0]));
        PROBES.add(new ApiProbe(15, WifiInfo.class.getName(), decode("501c0f27321c3c3b1e0809081e", 47), new Class[0]));
        PROBES
                .add(new ApiProbe(16, WifiInfo.class.getName(), decode("506675595d55416472737264", 85), new Class[0]));
        PROBES
                .add(new ApiProbe(17, WifiInfo.class.getName(), decode("501d0e381f0512", 46), new Class[0]));
        PROBES.add(new ApiProbe(18, WifiInfo.class.getName(), decode("502f3c1b3c2d3720", 28), new Class[0]));
        PROBES
                .add(new ApiProbe(19, WifiManager.class.getName(), decode("507467415a77767d70616b707751517e7f", 71), new Class[0]));
        PROBES
                .add(new ApiProbe(20, WifiManager.class.getName(), decode("507360415d7a6248567978", 64),
                        new Class[0]));
        PROBES
                .add(new ApiProbe(21, WifiManager.class.getName(), decode("5047546275474a797253435c5d42", 116),
                        new Class[0]));
        PROBES
                .add(new ApiProbe(22, NetworkInterface.class.getName(), decode("500a193223190b1015112a2f12191f1c0f0a0e1e", 57),
                        new Class[0]));
        PROBES
                .add(new ApiProbe(23, Proxy.class.getName(), decode("50170429320912", 36),
                        new Class[]{android.content.Context.class}));
        PROBES
                .add(new ApiProbe(24, Proxy.class.getName(), decode("50495a6f74564d", 122),
                        new Class[]{android.content.Context.class}));
        PROBES
                .add(new ApiProbe(25, System.class.getName(), decode("505c4f7a7c43414b495853", 111),
                        new Class[]{String.class}));
        PROBES
                .add(new ApiProbe(26, PackageManager.class.getName(), decode("503724081228322038353c221704373d3f33371e1a393d", 4),
                        new Class[]{String.class}));
        PROBES
                .add(new ApiProbe(27, PackageManager.class.getName(), decode("503d2e1b0e3d3735393d13183736", 14),
                        new Class[]{String.class, int.class}));
        PROBES
                .add(new ApiProbe(28, PackageManager.class.getName(), decode("503625091329332139343d350005363c3e323622", 5),
                        new Class[]{int.class}));
        PROBES.add(new ApiProbe(29, File.class.getName(), decode("5022311503313c233921311511353c", 17), new Class[0]));
        PROBES.add(new ApiProbe(30, ActivityManager.class.getName(), decode("50332017162a313636380204232929", 0),
                new Class[]{int.class}));
        PROBES.add(new ApiProbe(31, ComponentName.class.getName(), decode("5050437663505a585450797d5e5a", 99),
                new Class[0]));
        PROBES.add(new ApiProbe(32, Modifier.class.getName(), decode("5e5e796b51595b57", 117), new Class[]{int.class}));
        PROBES.add(new ApiProbe(33, Debug.class.getName(), decode("5e2c0117312124363421071a37363d30212737", 7),
                new Class[0]));
        PROBES.add(new ApiProbe(34, android.os.Process.class.getName(), decode("5a48756551", 109), new Class[0]));
        PROBES.add(new ApiProbe(35, TimeZone.class.getName(), decode("5004172035103e2f06131017", 55), new Class[0]));
        PROBES.add(new ApiProbe(36, TimeZone.class.getName(), decode("503a29082f3f3f0a2f273f312c", 9), new Class[0]));
        PROBES.add(new ApiProbe(37, Locale.class.getName(), decode("50081b32270503181e0c08", 59), new Class[0]));
        PROBES
                .add(new ApiProbe(38, android.content.Intent.class.getName(), decode("505e4d617b464d5746", 109),
                        new Class[]{String.class}));
        // Entries 39, 2 and 63 are registered only below Android P, so on newer releases findId
        // can never return those ids; entries 2 and 63 also take their class name from decode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PROBES.add(new ApiProbe(39, android.content.Intent.class.getName(), decode("501f0c2c20111b0e", 44),
                    new Class[]{String.class}));
            PROBES.add(new ApiProbe(2,
                    decode("5622273b302b20676c31705007272a3c25100f3032383a2b30213b", 28), decode("501605", 37),
                    new Class[]{String.class, String.class}));
            PROBES.add(new ApiProbe(63,
                    decode("564a4f535843480f045918386f4f42544d7867585a505243584953", 116), decode("500516", 54),
                    new Class[]{String.class}));
        }
        PROBES
                .add(new ApiProbe(40, android.content.Intent.class.getName(), decode("502635120924272d202b0f19282237", 21),
                        new Class[]{String.class, boolean.class}));
        PROBES
                .add(new ApiProbe(41, android.content.Intent.class.getName(), decode("50687b5c51677b4a57666c79", 91),
                        new Class[]{String.class, byte.class}));
        PROBES
                .add(new ApiProbe(42, android.content.Intent.class.getName(), decode("505241776b574d56616d5c5643", 97),
                        new Class[]{String.class, short.class}));
        PROBES
                .add(new ApiProbe(43, android.content.Intent.class.getName(), decode("50594a6c7052486c66575d48", 106),
                        new Class[]{String.class, char.class}));
        PROBES
                .add(new ApiProbe(44, android.content.Intent.class.getName(), decode("506f7c504a775c50616b7e", 92),
                        new Class[]{String.class, int.class}));
        PROBES
                .add(new ApiProbe(45, android.content.Intent.class.getName(), decode("502a39100b29210a15242e3b", 25),
                        new Class[]{String.class, long.class}));
        PROBES
                .add(new ApiProbe(46, android.content.Intent.class.getName(), decode("505a496a725b564d6965545e4b", 105),
                        new Class[]{String.class, float.class}));
        PROBES
                .add(new ApiProbe(47, android.content.Intent.class.getName(), decode("507e6d4c57666b72755c41707a6f", 77),
                        new Class[]{String.class, double.class}));
        PROBES.add(new ApiProbe(48, android.content.Intent.class.getName(), decode("505f4c7a7a5b465a547f60515b4e", 108),
                new Class[]{String.class}));
        PROBES.add(new ApiProbe(49, android.view.Display.class.getName(), decode("500013213c0f121e", 51),
                new Class[0]));
        PROBES.add(new ApiProbe(50, android.view.Display.class.getName(), decode("5040537e6f4e4c4d5e", 115),
                new Class[0]));
        PROBES.add(new ApiProbe(51, BluetoothAdapter.class.getName(), decode("50091a3e2e0b1d1c1d0b", 58), new Class[0]));
        PROBES
                .add(new ApiProbe(52, android.provider.Settings.Secure.class.getName(), decode("501d0e383819041816", 46),
                        new Class[]{ContentResolver.class, String.class}));
        PROBES
                .add(new ApiProbe(53, ActivityManager.class.getName(), decode("50382b0312323827310a1d3233", 11),
                        new Class[]{ActivityManager.MemoryInfo.class}));
        PROBES.add(new ApiProbe(54, StatFs.class.getName(), decode("502033140c212e2a1a18313d", 19), new Class[0]));
        PROBES
                .add(new ApiProbe(55, StatFs.class.getName(), decode("503f2c0b133e313505072e22141e3c34", 12),
                        new Class[0]));
        PROBES.add(new ApiProbe(56, StatFs.class.getName(), decode("50697a5d456867634347717071", 90), new Class[0]));
        PROBES.add(new ApiProbe(57, StatFs.class.getName(), decode("501605223a17181c3c380e0f0e2c37151d", 37), new Class[0]));
        PROBES.add(new ApiProbe(58, StatFs.class.getName(), decode("502e3d191b3b2429212f22250b022f202434", 29), new Class[0]));
        PROBES.add(new ApiProbe(59, StatFs.class.getName(), decode("50130024260619141c121f18363f121d19092e321018", 32), new Class[0]));
        PROBES.add(new ApiProbe(60, Location.class.getName(), decode("506370594c747c7c607060", 80), new Class[0]));
        PROBES.add(new ApiProbe(61, Location.class.getName(), decode("500d1e372c0e0601120e1e0e", 62), new Class[0]));
        PROBES.add(
                new ApiProbe(62, "java.net.InetAddress", decode("5e62475b78676a7b7a70525d786e6f6e78", 73), new Class[0]));
        PROBES
                .add(new ApiProbe(64, LocationManager.class.getName(), decode("506c7f56437c69514b6f76774c4d626c7b73686f", 95),
                        new Class[]{String.class}));
        PROBES.add(new ApiProbe(65, "android.hardware.Camera", decode("447770454376727e6d7342507c6d606676", 80),
                new Class[]{SurfaceTexture.class}));
        PROBES.add(new ApiProbe(66, "android.hardware.Camera", decode("44090e3b3d080c00130d2b3d121f111c1d172321020335280c1f1c08", 46),
                new Class[]{Camera.PreviewCallback.class}));
        // byte[].class reports its name as [B, so the searched text must contain that form rather
        // than byte[].
        PROBES.add(new ApiProbe(67, "android.hardware.Camera", decode("564045626748454b46474d6c7256454652", 116),
                new Class[]{byte[].class}));
        PROBES.add(new ApiProbe(68, "android.hardware.Camera", decode("443e390c0a3f3b37243a1c0a2528262b2a20", 25),
                new Class[]{Camera.PreviewCallback.class}));
        PROBES
                .add(new ApiProbe(69, "android.hardware.Camera", decode("4452557f654f727f435f606653575b4856706649444a47464c", 117),
                        new Class[]{Camera.PreviewCallback.class}));
        PROBES.add(new ApiProbe(70, "android.hardware.Camera", decode("4327383c070b3825333525", 3),
                new Class[]{Camera.ShutterCallback.class}));
        PROBES.add(new ApiProbe(71, "android.hardware.Camera", decode("442133352002043135392a34", 23), new Class[0]));
        PROBES.add(new ApiProbe(72, "android.hardware.Camera", decode("443532070134303c2f31100e39203f2e3b", 18),
                new Class[]{SurfaceHolder.class}));
        // Entries 73 to 76 are added only from Lollipop (API 21) on; below that the list has no
        // entries with these ids.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PROBES.add(new ApiProbe(73, "android.hardware.camera2.CameraManager", decode("58505a44626d4347585c", 126),
                    new Class[]{String.class, CameraDevice.StateCallback.class, Handler.class}));
            PROBES
                    .add(new ApiProbe(74, "android.hardware.camera2.CameraManager", decode("580e041a3c331d190602", 32),
                            new Class[]{String.class, Executor.class,
                                    CameraDevice.StateCallback.class}));
            PROBES.add(new ApiProbe(75, "android.hardware.camera2.CaptureRequest$Builder",
                    decode("564d48787d5b5d4a59", 121), new Class[]{Surface.class}));
            PROBES.add(new ApiProbe(76, "android.hardware.camera2.CaptureRequest$Builder",
                    decode("556a617875", 76), new Class[0]));
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    private static String decode(String b, int i) {
        // Any exception in the body, including the ArrayIndexOutOfBoundsException raised at
        // bytes[0] when the input has fewer than two characters, is caught below and turns into an
        // empty string.
        try {
            // Two hex digits form one byte, so an odd trailing character is ignored.
            byte[] bytes = new byte[b.length() / 2];
            char[] chars = b.toCharArray();
            for (int n = 0; n < bytes.length; n++) {
                // Digits are looked up in a lowercase alphabet; for example the pair 'a','3' gives
                // (10 << 4) | 3 = 163, which the byte cast stores as -93. Only lowercase hex
                // digits map to their values, since any other character yields indexOf -1.
                bytes[n] = (byte) (("0123456789abcdef".indexOf(chars[n * 2]) << 4)
                        | "0123456789abcdef"
                        .indexOf(chars[n * 2 + 1]));
            }
            // The key is the seed XORed with 0x31, cut to a byte; a seed of 59 gives 59 ^ 0x31 =
            // 10, and a seed of 49 gives 0, leaving only the chaining.
            byte k = (byte) (i ^ 0x31);
            // The first byte uses a fixed mask instead of the seed key, and its unmasked value
            // starts the chain.
            bytes[0] ^= 0x37;
            byte prev = bytes[0];
            for (int n = 1; n < bytes.length; n++) {
                // Each later byte is unmasked with the previous already-unmasked byte and the key,
                // so bytes must be processed left to right and one wrong input byte spoils every
                // byte after it.
                bytes[n] ^= prev;
                bytes[n] ^= k;
                prev = bytes[n];
            }
            // The charset is named by string, which declares UnsupportedEncodingException; the
            // catch below covers it too.
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            // Failure is only printed, so callers receive an empty string and no exception.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Leaves id at 0 and the other fields null; such an instance can still collect hits, but
     * placed in PROBES its null fields would make findId throw NullPointerException.
     */
    public ApiProbe() {
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show up in
     * matching.
     */
    public ApiProbe(int id, String className, String methodName, Class[] paramTypes) {
        this.id = id;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    /**
     * Per-instance hits: keys are field names passed to record and values are Set<Integer> of
     * probe ids; the raw map type makes the casts in record unchecked.
     */
    private Map hits = new HashMap();

    /**
     * Matching is by plain substring: the three parts may occur anywhere in str and in any order.
     * A probe with no parameters matches on class and method name alone, because its joined type
     * string is empty. Returns -1 when no entry matches; a null str throws NullPointerException.
     */
    public static int findId(String str) {
        for (Object api : PROBES) {
            ApiProbe probe = (ApiProbe) api;
            // Joined type names are rebuilt for every entry on each call rather than cached.
            String typesStr = joinTypes(probe.paramTypes);
            // For entry 27, str must hold the PackageManager class name, that entry's method name,
            // and java.lang.String followed by the separator and int.
            if (str.contains(probe.className) && str.contains(probe.methodName) && str
                    .contains(typesStr)) {
                return probe.id;
            }
        }
        return -1;
    }

    /**
     * Uses Class.getName, so primitives appear as keywords such as int or boolean and arrays in
     * descriptor form; the separator goes only between names, so a single parameter gives just its
     * name.
     */
    private static String joinTypes(Class[] paramTypes) {
        StringBuilder typesStr = new StringBuilder();
        for (Class type : paramTypes) {
            if (typesStr.length() > 0) {
                // decode runs again for every separator on every call.
                typesStr.append(decode("1b", 60));
            }
            typesStr.append(type.getName());
        }
        return typesStr.toString();
    }

    @Override
    public String toString() {
        // The field names become JSON keys and each id set the value under its key; an instance
        // with no hits renders as an empty object.
        JSONObject json = new JSONObject(hits);
        return json.toString();
    }

    /**
     * Empties only this instance's hits; the shared PROBES catalogue is unchanged.
     */
    public void clear() {
        hits.clear();
    }

    /**
     * Ids are gathered per field in a HashSet, so recording the same id twice for a field keeps
     * one copy and insertion order is not kept.
     */
    public void record(String field, int id) {
        if (hits.containsKey(field)) {
            Set<Integer> ids = (Set<Integer>) hits.get(field);
            // A key mapped to null keeps its null and the id is dropped, since only a missing key
            // creates a new set.
            if (null != ids) {
                ids.add(id);
            }
        } else {
            Set<Integer> ids = new HashSet<>();
            ids.add(id);
            hits.put(field, ids);
        }
    }

}
