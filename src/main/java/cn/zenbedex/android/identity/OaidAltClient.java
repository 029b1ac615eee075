package cn.zenbedex.android.identity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;


import cn.zenbedex.android.core.env.IdRegistry;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class OaidAltClient extends MessageLog {

    private Class clazz;
    private Object instance;


    public OaidAltClient(Context context, LogSinkCallback service) {
        super(context, service);
        initInstance();
    }

    /**
     * Returns null only when the first three properties are all empty; the fourth is not checked
     * and still fills its slot between separators.
     */
    private String collectOaid() {
        String str1 = IdRegistry.getProperty(decode("3665393b7c64643f23643f206b6f79627e793838777470", 0x1c));
        String str2 = IdRegistry.getProperty(decode("36104c4e0911114a551e1a0c170b0c4d4001060c3726100905", 0x69));
        String str3 = IdRegistry.getProperty(decode("367b2725627a7a213d7a213e7571677c6067262b6a6d67", 0x02));
        if (TextUtils.isEmpty(str3) && TextUtils.isEmpty(str2) && TextUtils.isEmpty(str1)) {
            return null;
        }

        String str4 = IdRegistry.getProperty(decode("366f333e656e777a382a6165736874733235757f63657a7a7968677f", 0x16));
        // Output order is str3, str4, str1, str2; each separator comes from its own decode key.
        return str3 + decode("38", 0x5e) + str4 + decode("38", 0x0d) + str1 + decode("38", 0x06) + str2;
    }

    @SuppressLint("PrivateApi")
    private void initInstance() {
        try {
            // Any failure, including linkage errors, is swallowed and leaves clazz and instance
            // null.
            clazz = Class.forName(decode("270c02434f0f0a161d060d4a470d4a47041d1c42672d34221d191f0d01173b241d1c", 0x64));
            // Needs an accessible no-argument constructor; if it fails, clazz stays set while
            // instance is null.
            instance = clazz.newInstance();
        } catch (Throwable ignore) {
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decode(String str, int key) {
        try {
            String key_str = "0123456789abcdef";
            int length = str.length();
            int arr_length = length / 2;
            char[] chr_arr = str.toCharArray();
            byte[] buffer = new byte[arr_length];
            for (int i = 0; i < arr_length; i++) {
                int index = key_str.indexOf(chr_arr[i * 2]);
                index <<= 4;
                int next_index = key_str.indexOf(chr_arr[i * 2 + 1]);
                index = index | next_index;
                buffer[i] = (byte) index;
            }
            int key_byte = 0x64 ^ key;
            buffer[0] ^= 0x44;
            byte before = buffer[0];
            for (int i = 1; i < arr_length; i++) {
                buffer[i] = (byte) (before ^ buffer[i] ^ key_byte);
                before = buffer[i];
            }
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean isEnabled() {
        // True once the class loads even without an instance, yet each read method then returns
        // null.
        return clazz != null || instance != null;
    }

    @Override
    public String getBody() {
        if (instance == null) {
            return null;
        }

        try {
            // Wrong method name, wrong return type or an exception in the call all give null.
            Method getOaidMethod = clazz.getDeclaredMethod(decode("23786b41747277", 0x1e), Context.class);
            return (String) getOaidMethod.invoke(instance, context);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    @Nullable
    public String getHeader() {
        // Built from system properties, not from the reflected instance used by readOaid.
        return collectOaid();
    }

    @Override
    public String getFooter() {
        if (instance == null) {
            return null;
        }

        try {
            Method getOaidMethod = clazz.getDeclaredMethod(decode("235b486c595154", 0x3d), Context.class);
            return (String) getOaidMethod.invoke(instance, context);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public String getDescription() {
        if (instance == null) {
            return null;
        }

        try {
            Method getOaidMethod = clazz.getDeclaredMethod(decode("23697a497c6366", 0x0f), Context.class);
            return (String) getOaidMethod.invoke(instance, context);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void setExecutor(ScheduledThreadPoolExecutor executor) {
        listener.accept(this);
    }

    @Override
    public String getTag() {
        return decode("1c150c0a0600", 0x60);
    }

}
