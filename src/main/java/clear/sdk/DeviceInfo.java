/*
 * Reports device properties and network state and derives a per-device byte key. getDeviceKey
 * chooses the key source: when isEnabled holds, refreshKey hashes the DeviceIdentifier with the
 * current time, stores the result and its timestamp in PrefsStore, and reuses the stored value for
 * up to a day. Otherwise a key hashed from SdkConfig2.userId is computed once and cached. Both
 * paths write the static cachedKey under the class lock and fall back to DEFAULT_KEY when no input
 * is available.
 */
package clear.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

public class DeviceInfo {
	/**
	 * Shared by getDeviceKey and refreshKey and only written while holding the DeviceInfo class
	 * lock.
	 */
	private static byte[] cachedKey;
	// placeholder default key
	public static final byte[] DEFAULT_KEY = new byte[16];

	public static int getVersionCode() {
		return 0;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static boolean hasWifi(Context context) {
		return isWifiConnected(context);
	}

	private static boolean isWifiConnected(Context context) {
		boolean z = false;
		try {
			// Network type 1 is ConnectivityManager.TYPE_WIFI, so this is true whenever Wi-Fi is
			// connected, even if it is not the active network.
			NetworkInfo net = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(""))).getNetworkInfo(1);
			if (net != null) {
				z = net.isConnected();
			}
		} catch (Exception e) {
		}
		return z;
	}

	public static boolean isOnWifi(Context context) {
		return isWifiActive(context);
	}

	private static boolean isWifiActive(Context context) {
		// Unlike isWifiConnected, only the active network counts, and exceptions propagate to the
		// caller.
		NetworkInfo ni = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
		if (ni == null || ni.getType() != 1) {
			return false;
		}
		return true;
	}

	public static boolean isNetworkAvailable(Context context) {
		return isWifiConnected(context) || isMobileDataOn(context);
	}

	private static boolean isMobileDataOn(Context context) {
		boolean z = false;
		try {
			// getDataState returns 0 for DATA_DISCONNECTED, so connecting, connected and suspended
			// all count as on.
			if (((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getDataState() != 0) {
				z = true;
			}
		} catch (Exception e) {
		}
		return z;
	}

	public static String getDeviceId(final Context context) {
		synchronized (DeviceInfo.class) {
			String jchar = "";
			// A missing or zero stored value yields an empty id; otherwise the decimal text is
			// hashed, e.g. 42 hashes the string "42".
			final long n = PrefsStore.getInstance().getLong(context, StringDecoder.decode(""), 0);
			if (n > 0L) {
				jchar = HashUtils.md5Hex(String.valueOf(n));
				if (!TextUtils.isEmpty(jchar)) {
					jchar = jchar.toLowerCase();
				}
			}
			return jchar;
		}
	}

	public static boolean isEnabled() {
		boolean z;
		synchronized (DeviceInfo.class) {
			// Requires flagRaw plus at least one of the three modes.
			z = (SdkConfig2.modeA || SdkConfig2.modeB || SdkConfig2.modeC) && SdkConfig2.flagRaw;
		}
		return z;
	}

	public static byte[] getDeviceKey(Context context) {
		byte[] bArr;
		synchronized (DeviceInfo.class) {
			// The enabled path re-evaluates on every call; the disabled path reuses cachedKey once
			// set, even one written by refreshKey.
			if (isEnabled()) {
				bArr = refreshKey(context);
			} else {
				if (cachedKey == null) {
					String userId = SdkConfig2.userId;
					if (null != userId) {
						byte[] buff = userId.getBytes();
						// transformKey returns null if hashing throws, leaving cachedKey null so
						// the next call tries again.
						cachedKey = transformKey(buff);
					} else {
						cachedKey = DEFAULT_KEY;
					}
				}
				bArr = cachedKey;
			}
		}
		return bArr;
	}

	public static byte[] refreshKey(Context context) {
		String aid;
		byte[] bArr;
		synchronized (DeviceInfo.class) {
			long sysTime = PrefsStore.getInstance().getLong(context, StringDecoder.decode(""), 0);
			// 86400000 ms is 24 hours; Math.abs also treats a stored time up to a day ahead as
			// fresh, while a stored 0 is always stale.
			if (Math.abs(System.currentTimeMillis() - sysTime) < 86400000) {
				aid = PrefsStore.getInstance().getString(StringDecoder.decode(""), "");
				if (TextUtils.isEmpty(aid)) {
					cachedKey = DEFAULT_KEY;
				} else {
					cachedKey = SdkUtils.decodeBytes(aid);
				}
			} else {
				aid = DeviceIdentifier.get(context);
				if (!TextUtils.isEmpty(aid)) {
					byte[] buff = aid.getBytes();
					sysTime = System.currentTimeMillis();
					aid = String.valueOf(sysTime);
					// Mixes the identifier bytes with the millisecond timestamp text, so each
					// refresh after expiry produces a different key.
					String masterKey = HashUtils.nativeHexDigest(buff, aid.getBytes());
					cachedKey = SdkUtils.decodeBytes(masterKey);
					PrefsStore.getInstance().putLong(context, StringDecoder.decode(""), sysTime);
					PrefsStore.getInstance().putString(StringDecoder.decode(""), masterKey);
				} else {
					cachedKey = DEFAULT_KEY;
				}
			}
			bArr = cachedKey;
		}
		return bArr;
	}

	private static byte[] transformKey(byte[] key) {
		byte[] result = null;
		try {
			result = HashUtils.nativeDigest(key);
		} catch (Exception e) {
		}
		return result;
	}
}
