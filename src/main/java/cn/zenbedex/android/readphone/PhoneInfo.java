package cn.zenbedex.android.readphone;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PhoneInfo {
    private static HashMap cache = new HashMap<>();

    private static final String KEY_A = decode("2164617d766d6621317a62627e736c6a7c3c0875516f525a62627e736c6a7c5f4764646d697c", 80);
    private static final String KEY_B = decode("233d33727239303c3924203f746b2038382429363026664b0038382429363026051d3e3e373326060c", 10);

    public static final String[] NAMES_A = new String[]{
            decode("274457627e41474d606a5c5d5c", 125),
            decode("27697a4c4d7c7a7b7a70606c7c5046", 80),
            decode("2732210011232f3a361c1d", 11),
            decode("276b784b506f636f4145616c4b5271666e7e", 82),
            decode("2732210a1b2133282d29181c2a2b2a363b000a2c", 11),
            decode("276073584973617a7f7b465d77757177797f5e4d6e6a", 89),
            decode("27796a41506a786366625f446e6c686e6066", 64),
            decode("277665534e70564b616367616f69485b787c", 79),
            decode("271201342817111b213d1905", 43),
            decode("277162495862706b6e6a4c5e7a66", 72),
            decode("27776442537c755556797760687374", 78),
            decode("276a795d4568474e61684d4f6061", 83),
            decode("2701122439073d3514180b0e21381b0c0414", 56)
    };

    public static final String[] NAMES_B = new String[]{
            decode("272e3d08142b2d270a00363736", 23),
            decode("2756457372434544454f5f53436f79", 111),
            decode("2733200914363a654e0a293e3626", 10),
            decode("2703103120121e0b072d2c", 58),
            decode("274457647f404c406e6a4e43647d5e494151", 125),
            decode("275546706d536961404c5f5a756c4f585040", 108),
            decode("2704173c2d17051e1b1f2e2a1c1d1c000d363c1a", 61),
            decode("2743507b6a5042595c58657e545652545a5c7d6e4d49", 122),
            decode("2724371c0d37253e3b3f0219333135333d3b", 29),
            decode("270d1e28350b2d301a181c1a141233200307", 52),
            decode("272437021e21272d170b2f33", 29),
            decode("2703103b2a1002191c183e2c0814", 58),
            decode("270e1d3b2a050c2c2f000e19110a0d", 55),
            decode("27495a7160474544414656504c426f6d424b6e6c4342", 112),
            decode("2776654159745b527d7451537c7d", 79),
            decode("2760735243717d6864545e6b706174717551517563786463", 89)
    };

    interface ValueProvider {
        Object get();
    }

    public static class SubscriptionInfo {
        int slot;
        String displayName;
        String carrierName;
        String formattedNumber;

        public SubscriptionInfo(int slot, String displayName, String carrierName, String formattedNumber) {
            this.slot = slot;
            this.displayName = displayName;
            this.carrierName = carrierName;
            this.formattedNumber = formattedNumber;
        }

        String getCarrierName() {
            return carrierName;
        }

        String getFormattedNumber() {
            return formattedNumber;
        }

        int getSlot() {
            return slot;
        }
    }

    /**
     * Returns null when no row matches, when the slot column is 0 or less, or when anything in the
     * query throws. The cursor is closed on every path.
     */
    public static SubscriptionInfo querySubscription(int slotPosition, Context context) {
        Uri uri = Uri.parse(decode("23575a414a5041154e5b004a52524e435c5a4c0d07415f5f5c5352", 96));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    uri,
                    new String[]{
                            decode("1f754e", 120),
                            decode("33322c1a1e25", 19),
                            decode("296e64585269", 95),
                            decode("230415061d0a112b37090a0e", 61),
                            decode("2d4648", 115),
                            decode("2d3937", 1)
                    },
                    decode("335a4472764d045d5d5f", 123),
                    new String[]{ String.valueOf(slotPosition) },
                    null
            );
            if (cursor != null && cursor.moveToFirst()) {
                int slot = cursor.getInt(cursor.getColumnIndex(decode("1f6259", 111)));
                String displayName = cursor.getString(cursor.getColumnIndex(decode("29141e222813", 37)));
                String carrierName = cursor.getString(cursor.getColumnIndex(decode("231706150e190238241a191d", 46)));
                int countryCode = cursor.getInt(cursor.getColumnIndex(decode("2d7e70", 75)));
                int nationalNumber = cursor.getInt(cursor.getColumnIndex(decode("2d121c", 42)));
                // The national number is formatted with Locale.US so its digits do not vary with
                // the device locale, then appended after the country code.
                String formattedNumber = countryCode + String.format(Locale.US, decode("653a2d79", 20), nationalNumber);
                if (slot > 0) {
                    return new SubscriptionInfo(slot, displayName, carrierName, formattedNumber);
                }
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static Object invokeNoArg(Object target, Class<?> clazz, String method) {
        try {
            return clazz.getDeclaredMethod(method).invoke(target);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the decode("6d", ...) marker when the call returns null or throws. Callers compare
     * against that marker to decide whether to fall back to a cached TelephonyManager value.
     */
    private static String invokeString(Object target, Class<?> clazz, String method, Class<?>[] paramTypes, Object... args) {
        try {
            Object result = clazz.getDeclaredMethod(method, paramTypes).invoke(target, args);
            if (result == null) {
                return decode("6d", 23);
            }
            return result.toString().isEmpty() ? "" : result.toString();
        } catch (Throwable e) {
            return decode("6d", 30);
        }
    }

    /**
     * The cache is static and shared by every caller until clearCache() runs. A null result is
     * never stored, so its provider runs again on the next lookup. The first non-null value stored
     * under a key wins, even when a later call passes a different provider for that key.
     */
    private static Object lookupCached(String key, ValueProvider provider) {
        // An empty key is never served from the cache, although a value for it is still stored.
        if (cache.containsKey(key) && !TextUtils.isEmpty(key)) {
            return cache.get(key);
        }
        Object value = null;
        if (provider != null) {
            value = provider.get();
        }
        if (value != null) {
            cache.put(key, value);
        }
        return value;
    }

    /**
     * Null or empty halves become the marker, so the output always has both parts around the
     * one-character separator.
     */
    private static String joinPair(String first, String second) {
        String a = (first == null || first.equals("")) ? decode("6d", 19) : first;
        String b = (second == null || second.equals("")) ? decode("6d", 99) : second;
        return a + decode("6c", 80) + b;
    }

    /**
     * Single-slot path. Each field comes from the subscription row when one exists, and otherwise
     * from cached TelephonyManager values.
     */
    public static Map collectInfo(Context context, TelephonyManager tm) {
        Map result = new HashMap<String, String>();
        SubscriptionInfo info = querySubscription(0, context);

        String networkCountryIso = (String) lookupCached(NAMES_A[4], new NetworkCountryIsoProvider(tm));
        result.put(NAMES_B[6], networkCountryIso);

        String carrierName;
        String phoneNumber;
        if (info != null) {
            carrierName = info.getCarrierName();
            phoneNumber = info.getFormattedNumber();
        } else {
            carrierName = (String) lookupCached(NAMES_A[5], new NetworkOperatorNameProvider(tm));
            phoneNumber = (String) lookupCached(NAMES_A[6], new NetworkCountryIsoAltProvider(tm));
        }
        result.put(NAMES_B[7], carrierName);
        result.put(NAMES_B[8], phoneNumber);

        String simOperatorName = "";
        // 5 is TelephonyManager.SIM_STATE_READY. For any other state this field stays "".
        if (tm.getSimState() == 5) {
            simOperatorName = (String) lookupCached(NAMES_A[7], new SimOperatorNameAltProvider(tm));
        }
        result.put(NAMES_B[9], simOperatorName);

        int phoneType = (Integer) lookupCached(NAMES_A[8], new PhoneTypeProvider(tm));
        try {
            Class<?> builderClass = Class.forName(decode("230449531208000a1812494606031f140f044354120400094b44050b090b08496f2400151c1e310d0e", 50));
            Method setMethod = builderClass.getMethod(decode("2524313b2422", 2), Integer.class, Object.class);
            setMethod.invoke(builderClass, 46, new Object[]{phoneType});
        } catch (Throwable ignored) {}
        result.put(NAMES_B[10], "" + phoneType);

        String networkType = String.valueOf(lookupCached(NAMES_A[9], new NetworkTypeAltProvider(tm)));
        result.put(NAMES_B[11], networkType);

        return result;
    }

    // Reads two slots through the given manager via reflection; where the first slot's read
    // yields the placeholder, the cached TelephonyManager value is used instead.
    static Map collectFromService(Context context, TelephonyManager tm, Object subscriptionManager, Class<?> clazz) {
        Map result = new HashMap<String, String>();

        if (decode("23555b1a1a515854514c48571c034850504c415e584e0e236850504c415e584e6d7556565f5b4e6e64", 98).equals(clazz.getName())) {
            if (cn.zenbedex.android.readphone.compat.DeviceCompat.isSdkAtLeast(23)) {
                tm.getClass();
            }
        }

        SubscriptionInfo info0 = querySubscription(0, context);
        SubscriptionInfo info1 = querySubscription(1, context);
        // If a slot's query fails, slots 0 and 1 are used as the defaults.
        int slot0 = (info0 != null) ? info0.getSlot() : 0;
        int slot1 = (info1 != null) ? info1.getSlot() : 1;

        String iso0 = invokeString(subscriptionManager, clazz, NAMES_B[6], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        // Only the first slot gets a cached fallback. A marker from the second slot is passed
        // through to joinPair unchanged.
        if (decode("6d", 100).equals(iso0)) {
            iso0 = (String) lookupCached(NAMES_A[4], new NetworkOperatorAltProvider(tm));
        }
        String iso1 = invokeString(subscriptionManager, clazz, NAMES_B[6], new Class[]{Integer.TYPE}, Integer.valueOf(slot1));
        result.put(NAMES_B[6], joinPair(iso0, iso1));

        decode("6d", 56);
        String carrier0;
        if (info0 != null) {
            carrier0 = info0.getCarrierName();
        } else {
            carrier0 = invokeString(subscriptionManager, clazz, NAMES_B[7], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        }
        if (decode("6d", 70).equals(carrier0)) {
            carrier0 = (String) lookupCached(NAMES_A[5], new SimOperatorNameProvider(tm));
        }
        // The second slot's carrier and number come only from its query row, and are "" when there
        // is none.
        String carrier1 = (info1 != null) ? info1.getCarrierName() : "";
        result.put(NAMES_B[7], joinPair(carrier0, carrier1));

        decode("6d", 106);
        String phone0;
        if (info0 != null) {
            phone0 = info0.getFormattedNumber();
        } else {
            phone0 = invokeString(subscriptionManager, clazz, NAMES_B[8], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        }
        if (decode("6d", 92).equals(phone0)) {
            phone0 = (String) lookupCached(NAMES_A[6], new NetworkOperatorProvider(tm));
        }
        String phone1 = (info1 != null) ? info1.getFormattedNumber() : "";
        result.put(NAMES_B[8], joinPair(phone0, phone1));

        // These two reads pass the literal indexes 0 and 1, not slot0 and slot1.
        String netType0 = invokeString(subscriptionManager, clazz, NAMES_B[9], new Class[]{Integer.TYPE}, Integer.valueOf(0));
        if (decode("6d", 59).equals(netType0)) {
            netType0 = (String) lookupCached(NAMES_A[7], new NetworkTypeProvider(tm));
        }
        String netType1 = invokeString(subscriptionManager, clazz, NAMES_B[9], new Class[]{Integer.TYPE}, Integer.valueOf(1));
        result.put(NAMES_B[9], joinPair(netType0, netType1));

        String simType0 = invokeString(subscriptionManager, clazz, NAMES_B[10], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        if (decode("6d", 54).equals(simType0)) {
            simType0 = "" + lookupCached(NAMES_A[8], new PhoneTypeProvider(tm));
        }
        String simType1 = invokeString(subscriptionManager, clazz, NAMES_B[10], new Class[]{Integer.TYPE}, Integer.valueOf(slot1));
        result.put(NAMES_B[10], joinPair(simType0, simType1));

        String country0 = invokeString(subscriptionManager, clazz, NAMES_B[11], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        if (decode("6d", 89).equals(country0)) {
            country0 = "" + lookupCached(NAMES_A[9], new NetworkTypeAltProvider(tm));
        }
        String country1 = invokeString(subscriptionManager, clazz, NAMES_B[11], new Class[]{Integer.TYPE}, Integer.valueOf(slot1));
        result.put(NAMES_B[11], joinPair(country0, country1));

        return result;
    }

    /**
     * Tries the sources in order and stops at the first one that returns a non-empty map.
     * collectInfo() runs only if all of them fail.
     */
    public static Map collectAll(Context context, HashMap hint, TelephonyManager tm) {
        Map result = new HashMap<String, String>();
        boolean collected = false;

        // First try: a reflectively constructed manager
        try {
            Class<?> managerClass = Class.forName(decode("23737d3c3c777e72776a6e713a256e76766a67787e6828054e76766a67787e684b537070797d684842", 68));
            Object manager = managerClass.getConstructor(Context.class).newInstance(context);
            result = collectFromService(context, tm, manager, managerClass);
            if (result.size() > 0) {
                collected = true;
            }
        } catch (Exception ignored) {}

        // Second try: the TelephonyManager itself, when it reports at least two
        if (!collected && cn.zenbedex.android.readphone.compat.DeviceCompat.isSdkAtLeast(23)) {
            // The cast unboxes the cached value, so the provider must return a non-null Integer.
            int simCount = (Integer) lookupCached(NAMES_A[0], new PhoneCountProvider(tm));
            if (simCount >= 2) {
                result = collectFromService(context, tm, tm, tm.getClass());
                if (result.size() > 0) {
                    collected = true;
                }
            }
        }

        // Third try: a system service, or the class's static accessor when none is returned
        if (!collected) {
            try {
                Class<?> subMgrClass = Class.forName(decode("2133362a213a3176662d353529243b3d2b6b5f220638050d353529243b3d2b081033333a3e2b", 7));
                Object service = context.getSystemService(decode("30332c2a20111935312f", 16));
                Object manager;
                if (service == null) {
                    manager = invokeNoArg(null, subMgrClass, decode("27756647567470636e6f", 76));
                } else {
                    manager = service;
                }
                result = collectFromService(context, tm, manager, subMgrClass);
                if (result.size() > 0) {
                    collected = true;
                }
            } catch (ClassNotFoundException ignored) {}
        }

        // Last resort: single-slot collection via TelephonyManager
        if (!collected) {
            result = collectInfo(context, tm);
        }

        // This is added on every path, including the single-slot fallback.
        String deviceSoftwareVersion = tm.getDeviceSoftwareVersion();
        result.put(NAMES_B[15], deviceSoftwareVersion);

        return result;
    }

    /**
     * Forces every later lookup to re-run its provider.
     */
    public static void clearCache() {
        cache.clear();
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by the salt
    private static String decode(String hex, int salt) {
        try {
            // An odd trailing hex digit is dropped, since only length / 2 bytes are built.
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int hi = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int lo = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (hi | lo);
            }
            byte key = (byte) (salt ^ 0x5a ^ 0x61);
            // The first byte is XORed only with 0x40 and never with the key. So a one-byte input
            // decodes the same for every salt, and all the decode("6d", n) calls below yield one
            // shared marker.
            bytes[0] ^= 0x40;
            byte prev = bytes[0];
            for (int i = 1; i < length; i++) {
                // Each byte is chained to the previous decoded byte, so every byte after the first
                // depends on all bytes before it.
                bytes[i] = (byte) (bytes[i] ^ prev ^ key);
                prev = bytes[i];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
