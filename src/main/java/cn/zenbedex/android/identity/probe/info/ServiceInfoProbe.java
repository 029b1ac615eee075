package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.env.IdRegistry;
import cn.zenbedex.android.identity.ServiceBinder;

import unnamed.NetClient;

/**
 * Getters answer only after a bind has delivered a binder; before that they return false or null.
 */
public class ServiceInfoProbe extends ServiceBinder {

    /**
     * Static, so every instance shares one proxy and the latest connection overwrites it.
     */
    private static NetClient service;

    public ServiceInfoProbe(Context context, LogSinkCallback probeConfig) {
        super(context, probeConfig);
    }

    // Hex-decodes the literal, then undoes the chained XOR.
    private static String decode(String ciphertext, int key) {
        try {
            // An odd trailing character is dropped. Empty input makes bs[0] throw below, and the
            // catch turns that into "".
            int len = ciphertext.length() / 2;
            char[] cs = ciphertext.toCharArray();
            byte[] bs = new byte[len];
            for (int i = 0; i < len; i++) {
                bs[i] = (byte) (("0123456789abcdef".indexOf(cs[i * 2]) << 4) | "0123456789abcdef".indexOf(cs[i * 2 + 1]));
            }

            // Example: key 0x39 gives mask 0x39 ^ 0x7E = 0x47.
            byte mask = (byte) (key ^ 0x7E);
            bs[0] ^= 0x7D;
            byte p = bs[0];
            // Each byte is unmasked with the already decoded byte before it, so the loop must run
            // left to right.
            for (int i = 1; i < len; i++) {
                bs[i] = (byte) (p ^ bs[i] ^ mask);
                p = bs[i];
            }

            return new String(bs, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String readProbeValue() {
        return IdRegistry.getProperty(decode("0f5a06054e4c465e5e06055d41191f5450465d4146", 0x39));
    }

    @Override
    protected Intent createIntent() {
        try {
            Intent intent = new Intent();
            intent.setClassName(
                    decode("1e4648091e45560d004b5955404c46475d5c5d4e55404c", 0x34),
                    decode("1e040a4b5c07144f42091b17020e04051f1e1f0c17020e4362291b17020e04053f3e1f0c17020e", 0x76)
            );
            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isEnabled() {
        try {
            if (service == null) {
                return false;
            }
            // Throwable is caught so that a failed remote call reports unsupported instead of
            // propagating.
            return service.isSupported();
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getBody() {
        try {
            if (service == null) {
                return null;
            }
            return service.getOaid();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public String getFooter() {
        try {
            if (service == null) {
                return null;
            }
            return service.getAppInfo(context.getPackageName());
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    @Nullable
    public String getHeader() {
        return readProbeValue();
    }

    @Override
    public String getDescription() {
        try {
            if (service == null) {
                return null;
            }
            return service.getAppToken(context.getPackageName());
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    protected void onBound(ComponentName name, IBinder binder) {
        // Wrapping comes before registering, so a registered probe already has its proxy set.
        service = NetClient.Proxy.wrap(binder);
        listener.accept(this);
    }

    @Override
    public String getTag() {
        return decode("3147454f5757", 0x30);
    }
}
