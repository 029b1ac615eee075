package cn.zenbedex.android.core.env;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import cn.zenbedex.android.config.SdkConfig;
import cn.zenbedex.android.core.hook.ProcessSource;
import cn.zenbedex.android.core.hook.configitem.Factory;

/**
 * Static entry points that hand work to a ProcessSource built by Factory. Each returns null or ""
 * when SdkConfig.ENABLED is false.
 */
public class EnvInfo {

    public static PackageInfo getPackageInfo(PackageManager pm, String pkgName) {
        if (!SdkConfig.ENABLED) return null;
        try {
            // Any exception from creation, the cast or the query yields null, so callers must read
            // null as "unavailable".
            Object o = Factory.create(decrypt("4269243e7f656d67757f242b6b6e727962692e3a75666c6e62666d617e636339a8044597646464646464d6045785d6044525044525045737045737044597d604578564d604452504578a6b78", 106));
            return  o != null ?  ((ProcessSource) o).queryPackageInfo(pm,pkgName) :  null;
        } catch(Exception e){
            return null ;
        }
    }

    public static String getSource() {
        if (!SdkConfig.ENABLED) return "";
        // Unlike getPackageInfo, exceptions here are not caught and reach the caller. Only a null
        // result is turned into "".
        Object o = Factory.create(decrypt("42014c56170d050f1d174c4303061a110a0146521d0e04060a0e0509160b0b51c06c2dff0c0c0c0c0c0cbe6c3fedbe6c2d4d6c2d4d6c3f5f6c3f5f6c2dffbe6c3fed0cbe6c2d4d6c3fe20310", 2));
        String code =  o != null ?  ((ProcessSource) o).getValue() : null;
        return null == code ? "" : code;
    }

    public static String getSource(Context context)  {
        if (!SdkConfig.ENABLED) return "";
        Object o = Factory.create(decrypt("42420f15544e464c5e540f0040455952494205115e4d4745494d464a55484812832f6ebc4f4f4f4f4f4ffd2f7caefd2f6e0e2f6e0e2f7c1c2f7c1c2f6ebcfd2f7cae4ffd2f6e0e2f7ca14053", 65));
        String code =  o != null ?  ((ProcessSource) o).collect(context) : null;
        return null == code ? "" : code;
    }

    public static String getSource(Context context, ActivityManager am)  {
        if (!SdkConfig.ENABLED) return "";
        Object o = Factory.create(decrypt("42337e64253f373d2f257e7131342823383374602f3c3634383c373b24393963f25e1fcd3e3e3e3e3e3e8c5e0ddf8c5e1f7f5e1f7f5e0d6d5e0d6d5e1fcd8c5e0ddf3e8c5e1f7f5e0dd03122", 48));
        String code =  o != null ?  ((ProcessSource) o).collect(context,am) : null;
        return null == code ? "" : code;
    }

    /**
     * 将混淆的十六进制字符串解码为文本
     *
     * @return 解码后的字符串，失败时返回空串
     */
    private static String decrypt(String hexString, int key) {
        try {
            // An odd trailing character is dropped. An empty input makes d[0] throw, which is
            // caught and gives "". A non-hex character makes indexOf return -1, giving a wrong
            // byte rather than an exception.
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                d[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos]) << 4 | "0123456789abcdef".indexOf(hexChars[pos + 1]));
            }
            byte k = (byte) ((byte) (key ^ 0xe) & 0xFF);
            // Each later byte is XORed with k and the previous decoded byte. One bad input byte
            // therefore corrupts every byte after it. Example: first input byte 0x41 decodes to
            // 0x41 ^ 0x21 = 0x60.
            d[0] = (byte) ((d[0] ^ 0x21) & 0xFF);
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


}
