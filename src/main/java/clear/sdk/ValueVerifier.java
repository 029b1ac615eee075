/*
 * Returns 1 or 0 from signature checks, or passes on verifyToken's result when the value starts
 * with a decoded prefix.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.obraren.step_obraren.StringDecoder;

public class ValueVerifier {

    public static int verify(Context context, String value) {
        // A null or empty value falls through to the blocked-signature check below.
        if (!TextUtils.isEmpty(value)) {
            // Prefixed values go to verifyToken unchanged; other values are Base64-decoded and
            // matched, so malformed Base64 throws IllegalArgumentException to the caller.
            if (value.startsWith(StringDecoder.decode(""))) {
                return SignatureChecker.verifyToken(context, value);
            } else if (SignatureChecker.matchesSignature(context, Base64.decode(value, Base64.DEFAULT))) {
                return 1;
            } else {
                return 0;
            }
        }
        if (SignatureChecker.checkBlockedSignature(context)) {
            return 1;
        } else {
            return 0;
        }
    }
}
