package cn.zenbedex.android.core.env;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import cn.zenbedex.android.core.hook.ProcessSource;
import cn.zenbedex.android.core.hook.configitem.Factory;

/**
 * isEmulator returns true on the first signal that matches. Later checks run only if earlier ones
 * fail.
 */
public class EmulatorCheck {

    private static String decrypt(String hexString, int key) {
        try {
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                d[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos]) << 4 | "0123456789abcdef".indexOf(hexChars[pos + 1]));
            }
            byte k = (byte) ((byte) (key ^ 0x4d) & 0xFF);
            d[0] = (byte) ((d[0] ^ 0x02) & 0xFF);
            byte prev = d[0];
            for (int j = 1; j < length; j++) {
                d[j] = (byte) ((prev ^ d[j] ^ k) & 0xFF);
                prev = d[j];
            }
            return new String(d, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //checkEmu
    private static final String PROP_SIMULATOR = decrypt("50344b5b41262120",109);
    private static final String PROP_HARDWARE = decrypt("61707e3f206b7d7e737b757e6b203e7168677177716b",49);
    private static final String PROP_QEMU = decrypt("503600030e0608031653131d1b72",76);
    private static final String PROP_GENERIC = decrypt("707b6d6e636b656e7b",33);
    private static final String PROP_GOLDFISH = decrypt("50291f1c1119171c094c0b6c",83);
    //checkEmu

    /**
     * 模拟器检查
     */
    public static boolean isEmulator(Context context, String pkgName) {
        // A null context is reported as not an emulator rather than throwing.
        if (context == null) {
            return false;
        }
        //包名校验
        if (!TextUtils.isEmpty(pkgName) && (pkgName.contains(decrypt("505462616c646a617431717f7910",46)) || pkgName.contains(decrypt("5070464548404e4550155235", 10)))) {
            return true;
        }
        String brand = Build.BRAND;
        // Only the first 30 characters of the brand take part in the comparison below.
        if (brand != null && brand.length() > 30) {
            brand = brand.substring(0, 30);
        }
        //品牌字段
        if (decrypt("706375767b737d7663",57).equals(brand)) {
            return true;
        }
        //型号字段
        String model = Build.MODEL;
        if (decrypt("505e21312b4c4b4a",7).equals(model)) {
            return true;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(decrypt("631e0b0103030111",81));
        Object o = Factory.create(decrypt("611558420319111b0903585717120e051e155246091a10121e1a111d021f1f45d47839eb181818181818aa782bf9aa783959783959782b4b782b4b7839ebaa782bf918aa783959782bf61704", 85));
        // If no source can be created, code is "" and the result is false. Exceptions from
        // creation or collect are not caught.
        String code =  o != null ?  ((ProcessSource) o).collect(context, am) : "";
        return !TextUtils.isEmpty(code)
                && code.contains(decrypt("617c72332c6771727f777972672c327d646b7d7b7d67",61));
    }

}
