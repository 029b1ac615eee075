/*
 * Thin static pass-throughs: one looks up the device identifier, the other has SdkUtils wrap an
 * input stream for decryption with a key.
 */
package clear.sdk;

import android.content.Context;

import java.io.InputStream;

public class SdkUtils2 {

	public static String getIdentifier(Context ctx) {
		return DeviceIdentifier.get(ctx);
	}

    public static InputStream decryptStream(InputStream is, String key) {
        return SdkUtils.wrapDecryptedStream(is, key);
    }
}
