package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.ServiceBinder;

import unnamed.DeviceClient;

/**
 * Holds its client per instance rather than in a static field. Calls made before a connection
 * return null.
 */
public class PackageNameProbe extends ServiceBinder {
    private DeviceClient deviceClient;
    private Context appContext;

    public PackageNameProbe(Context context, LogSinkCallback probeConfig) {
        super(context, probeConfig);
        // This is the same Context passed to super, kept for the package name sent on each remote
        // call.
        this.appContext = context;
    }

    // Hex-decodes the literal, then undoes the chained XOR.
    private static String decode(String ciphertext, int key) {
        try {
            // An odd trailing character is dropped. Empty input throws on bs[0] and yields "".
            int len = ciphertext.length() / 2;
            char[] cs = ciphertext.toCharArray();
            byte[] bs = new byte[len];
            for (int i = 0; i < len; i++) {
                bs[i] = (byte) (("0123456789abcdef".indexOf(cs[i * 2]) << 4) | "0123456789abcdef".indexOf(cs[i * 2 + 1]));
            }

            // Example: key 0x04 gives mask 0x04 ^ 0x6D = 0x69.
            byte mask = (byte) (key ^ 0x6D);
            bs[0] ^= 0x0E;
            byte p = bs[0];
            for (int i = 1; i < len; i++) {
                // Chained: each step uses the previous decoded byte, so order matters.
                bs[i] = (byte) (p ^ bs[i] ^ mask);
                p = bs[i];
            }

            return new String(bs, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean isEnabled() {
        // Support means a non-empty OAID, so every check makes a remote call. Both null and ""
        // count as unsupported.
        return !TextUtils.isEmpty(getBody());
    }

    @Nullable
    @Override
    public String getBody() {
        try {
            if (deviceClient != null && appContext != null) {
                return deviceClient.getOaid(appContext.getPackageName());
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                decode("6d656b2a2465696a75786c2323687a76636f65647e6f6c6976746f", 0x04),
                decode("6d7e70313f7e72716e6377383873616d78747e7f657477726d6f74281853616d78745e5f454465766d7874", 0x1F)
        ));
        return intent;
    }

    @Nullable
    @Override
    public String getFooter() {
        try {
            if (deviceClient != null && appContext != null) {

                return deviceClient.getAppInfo(appContext.getPackageName());
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    @Nullable
    @Override
    public String getDescription() {
        try {
            if (deviceClient != null && appContext != null) {
                return deviceClient.getAppToken(appContext.getPackageName());
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    protected void onBound(ComponentName name, IBinder binder) {
        // The client is set before registering, so the getters work once the probe is visible in
        // the registry.
        deviceClient = DeviceClient.Proxy.wrap(binder);
        listener.accept(this);
    }

    @Override
    public String getTag() {
        return decode("4d5f73706f6276", 0x1E);
    }
}
