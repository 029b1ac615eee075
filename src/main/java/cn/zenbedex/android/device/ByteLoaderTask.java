package cn.zenbedex.android.device;

import android.content.Context;

import cn.zenbedex.android.bugly.ContextHolder;
import cn.zenbedex.android.device.crypto.HashUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Integrity check of the installed package: load digests the APK, verify compares the digest with
 * the configured token. No APK or no token fails.
 */
public class ByteLoaderTask {

    private String digest;

    public void load() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        try (InputStream in = new FileInputStream(context.getApplicationInfo().sourceDir)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            digest = HashUtils.toHex(md.digest());
        } catch (Exception e) {
            digest = null;
        }
    }

    public boolean verify(String token) {
        return token != null && digest != null && token.equalsIgnoreCase(digest);
    }
}
