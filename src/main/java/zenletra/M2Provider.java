package zenletra;

import android.content.Context;

/**
 * The host's device id ("M2") service, looked up in the host's class loader. This app has no
 * such host, so the id is empty and the caller falls back to its own stored id.
 */
public final class M2Provider {
    private M2Provider() {
    }

    public static M2Provider get(Context context, ClassLoader classLoader) {
        return new M2Provider();
    }

    public String getM2() {
        return "";
    }
}
