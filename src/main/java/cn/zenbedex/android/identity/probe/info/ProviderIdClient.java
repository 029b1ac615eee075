/*
 * Reads identifier strings from a content provider at a fixed URI through its call method.
 * isEnabled asks the provider for a yes/no flag and caches it in available. The body, footer and
 * description each call the provider only while that flag is true, so isEnabled must run first.
 * Each reply bundle carries an int status, and only status 0 counts as success.
 */
package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.MessageLog;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ProviderIdClient extends MessageLog {
    /**
     * Parsed once at class load.
     */
    private static final Uri PROVIDER_URI = Uri.parse(decode("790e03181309184c17024e0f42421915090a4d450f0309181f1f0f54440f0309181f1f0f", 95));
    /**
     * False until isEnabled runs; gates the three getters.
     */
    private boolean available;

    @Override
    public String getTag() {
        return decode("5464687477", 34);
    }

    public ProviderIdClient(Context context, LogSinkCallback config) {
        super(context, config);
    }

    private boolean isProviderEnabled() {
        String method = decode("7309333516130c0e15", 78);
        String key = decode("73706a6c6f6a75776c", 55);

        try {
            Bundle result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // On API 17+ an unstable client is used and then closed on API 24+ or released
                // before that; a missing provider gives a null client and so a false result.
                ContentProviderClient client = this.context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
                result = null;
                if (client != null) {
                    result = client.call(method, null, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        client.close();
                    } else {
                        client.release();
                    }
                }
            } else {
                result = this.context.getContentResolver().call(PROVIDER_URI, method, null, null);
            }

            // A missing status reads as -1 and fails; with status 0 and no flag key the default
            // true applies, so the provider is enabled unless it says otherwise.
            if (result != null && result.getInt(decode("791f1812", 78), -1) == 0) {
                return result.getBoolean(key, true);
            }
        } catch (Exception e) {
            this.logException(e);
        }

        return false;
    }

    private String getPackageName() {
        ApplicationInfo appInfo = this.context.getApplicationInfo();
        // Prefers the application info's package name and falls back to the context's when it is
        // null or empty.
        return appInfo != null && !TextUtils.isEmpty(appInfo.packageName) ? appInfo.packageName : this.context.getPackageName();
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decode(String data, int key) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];

            // As in the other decoder, two lowercase hex chars per byte; empty input fails at
            // bytes[0] and returns "".
            for (int index = 0; index < length; ++index) {
                int offset = index * 2;
                int high = "0123456789abcdef".indexOf(chars[offset]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[offset + 1]) | high);
            }

            // Differs from the other decoder only in these two constants: the mask is key XOR 0x5d
            // and the first byte is XORed with 0x1a.
            byte mask = (byte) (key ^ 0x5d);
            bytes[0] = (byte) (bytes[0] ^ 0x1a);
            byte previous = bytes[0];

            for (int index = 1; index < length; ++index) {
                bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                previous = bytes[index];
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * arg is passed as the call's string argument; returns the string under key on status 0, else
     * null, logging any exception.
     */
    private String callProvider(String method, String key, String arg) {
        try {
            Bundle result = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient client = this.context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
                if (client != null) {
                    result = client.call(method, arg, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        client.close();
                    } else {
                        client.release();
                    }
                }
            } else {
                result = this.context.getContentResolver().call(PROVIDER_URI, method, arg, null);
            }

            if (result != null && result.getInt(decode("7942454f", 19), -1) == 0) {
                return result.getString(key);
            }
        } catch (Exception e) {
            this.logException(e);
        }

        return null;
    }

    @Override
    public boolean isEnabled() {
        // Cached so the getters can skip provider calls when it is false.
        this.available = this.isProviderEnabled();
        return this.available;
    }

    @Override
    @Nullable
    public String getBody() {
        // Sends no argument, while footer and description send the package name and read the same
        // result key.
        return !this.available ? null : this.callProvider(decode("7d0b1832070104", 84), decode("730c", 92), null);
    }

    @Override
    @Nullable
    public String getFooter() {
        return !this.available ? null : this.callProvider(decode("7d6f7c586d6560", 48), decode("7315", 69), this.getPackageName());
    }

    @Override
    @Nullable
    public String getDescription() {
        return !this.available ? null : this.callProvider(decode("7d140734011e1b", 75), decode("7315", 69), this.getPackageName());
    }

    @Override
    public void setExecutor(ScheduledThreadPoolExecutor executor) {
        // The executor is ignored; the listener is told immediately on the calling thread.
        listener.accept(this);
    }
}
