/*
 * Maps a scan-mode string to an int: empty input checks for a blocked signature, a "#" prefix is
 * verified as a token whose result is returned directly, and anything else is Base64-decoded and
 * matched, giving 1 or 0.
 */
package zenletra.sdk;

import clear.sdk.SignatureChecker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

public class ScanModeChecker {
    public static int checkScanMode(Context context, String scanMode) {
        boolean result;
        if (TextUtils.isEmpty(scanMode)) {
            result = SignatureChecker.checkBlockedSignature(context);
        } else {
            if (scanMode.startsWith("#")) {
                return SignatureChecker.verifyToken(context, scanMode);
            } else {
                byte[] src = Base64.decode(scanMode, Base64.DEFAULT);
                result = SignatureChecker.matchesSignature(context, src);
            }
        }
        return result ? 1 : 0;
    }
}
