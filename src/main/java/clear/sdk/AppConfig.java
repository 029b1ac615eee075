/*
 * Holds process-wide verbose and enabled flags and three decoded configuration strings. isEnabled
 * reports whether either of two SdkConfig2 flags is set, and getVersion parses SignatureChecker's
 * token into a number once and caches it.
 */
package clear.sdk;

import android.content.Context;

import com.obraren.step_obraren.StringDecoder;

public class AppConfig {
	public static boolean verboseFlag;

	public static boolean enabledFlag;

	public final static String configKeyOne = SdkUtils
			.decodeBase64(StringDecoder.decode(""));

	public final static String configKeyTwo = SdkUtils
			.decodeBase64(StringDecoder.decode(""));

	public final static String configKeyThree = SdkUtils
			.decodeBase64(StringDecoder.decode(""));

	public static boolean isEnabled() {
		return SdkConfig2.rooted || SdkConfig2.flagPending;
	}

	/**
	 * -1 means the version has not been computed yet. A token that cannot be parsed caches 0, so
	 * parsing runs only once. For example, token "12" yields 12 and token "x" yields 0.
	 */
	private static int cachedVersion = -1;

	public static int getVersion(Context context) {
		if (cachedVersion == -1) {
			String versionString = SignatureChecker.getToken();
			try {
				cachedVersion = Integer.valueOf(versionString);
			} catch (Exception e) {
				cachedVersion = 0;
			}
		}
		return cachedVersion;
	}
}
