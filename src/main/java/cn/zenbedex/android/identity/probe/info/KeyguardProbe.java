package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.MessageLog;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Keyguard 探针
 *
 */
public class KeyguardProbe extends MessageLog {

    private final KeyguardManager keyguard;

    public KeyguardProbe(Context context, LogSinkCallback probeConfig) {
        super(context, probeConfig);
        // Null when the system service lookup fails; both reflective getters check for that.
        keyguard = (KeyguardManager) context.getSystemService(decode("372b393b37313633", 0x00));
    }

    // Hex-decodes the literal, then undoes the chained XOR.
    private static String decode(String ciphertext, int key) {
        try {
            int len = ciphertext.length() / 2;
            char[] cs = ciphertext.toCharArray();
            byte[] bs = new byte[len];
            for (int i = 0; i < len; i++) {
                bs[i] = (byte) (("0123456789abcdef".indexOf(cs[i * 2]) << 4) | "0123456789abcdef".indexOf(cs[i * 2 + 1]));
            }

            byte mask = (byte) (key ^ 0x25);
            bs[0] ^= 0x5C;
            byte p = bs[0];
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

    @Override
    public boolean isEnabled() {
        try {
            if (keyguard == null) {
                return false;
            }

            // getDeclaredMethod searches only the runtime class itself, not its superclasses. A
            // missing method throws and ends as false.
            Object isEnabled = keyguard.getClass().getDeclaredMethod(decode("352f151330352a28332434", 0x10)).invoke(keyguard);
            if (isEnabled == null) {
                return false;
            }
            // Unboxing a non-Boolean result throws ClassCastException, which is caught below as
            // false.
            return (boolean)isEnabled;
        } catch (Throwable e) {
            return false;
        }
    }

    @Nullable
    @Override
    public String getBody() {
        try {
            if (keyguard == null) {
                return null;
            }

            Object isEnabled = keyguard.getClass().getDeclaredMethod(decode("33100b08151a3c331510", 0x38)).invoke(keyguard);
            if (isEnabled == null) {
                return null;
            }
            // Any non-null result is returned as its toString() text.
            return isEnabled.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    @Nullable
    @Override
    public String getFooter() {
        // Always null; this probe supplies no app info or token.
        return null;
    }

    @Nullable
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void setExecutor(ScheduledThreadPoolExecutor executor) {
        // No binding is needed, so the probe registers at once and the executor goes unused.
        listener.accept(this);
    }

    @Override
    public String getTag() {
        return decode("1f2d011d1705", 0x24);
    }
}
