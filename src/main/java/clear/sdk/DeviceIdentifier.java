package clear.sdk;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android id, the identity the SDK keys its device key on; null when none is set.
 */
public class DeviceIdentifier {
    public static String get(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
