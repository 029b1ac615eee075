package unnamed;

import android.content.Context;

import clear.sdk.PackageChangeMonitor;
import clear.sdk.PackageInfoHelper;
import clear.sdk.SdkConfig2;
import clear.sdk.ValueVerifier;

/**
 * Checks the host's clean-SDK authorization code and, once it passes, hands out the SDK bound to the
 * host's context and AuthListener. A code that does not pass throws SecurityException.
 */
public final class SdkAuthenticator {
    private SdkAuthenticator() {
    }

    public static SdkAuthorization authenticate(Context context, AuthListener listener, String authCode) {
        if (PackageInfoHelper.provider == null) {
            PackageInfoHelper.provider = PackageChangeMonitor.getInstance(context.getApplicationContext());
        }
        if (ValueVerifier.verify(context, authCode) != 1) {
            throw new SecurityException("clear_sdk authorization refused");
        }
        SdkConfig2 sdk = SdkConfig2.getInstance();
        sdk.context = context.getApplicationContext();
        sdk.provider = listener;
        return sdk;
    }
}
