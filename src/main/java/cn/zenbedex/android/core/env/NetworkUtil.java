package cn.zenbedex.android.core.env;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Maps the active network to one of the NETWORK_TYPE constants.
 */
public class NetworkUtil {

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Unrecognised transports and any failure also count as unavailable, because
        // getNetworkType falls back to NETWORK_TYPE_NONE.
        return getNetworkType(context) != NETWORK_TYPE_NONE;
    }

    // 网络类型的常量定义
    public static final int NETWORK_TYPE_NONE = 0; // 无网络
    /**
     * Callers compare against these values, so renumbering them changes what stored or compared
     * results mean.
     */
    public static final int NETWORK_TYPE_WIFI = 1;  // WiFi
    public static final int NETWORK_TYPE_MOBILE = 2; // 移动数据
    public static final int NETWORK_TYPE_ETHERNET = 3; // 以太网

    /**
     * 获取当前网络类型
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_TYPE_NONE;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(decrypt("47666b6a616c7d7775757767",14));
        if (connectivityManager == null) {
            return NETWORK_TYPE_NONE;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ (API 29+) 使用新的API
                Network nw = connectivityManager.getActiveNetwork();
                if (nw == null) {
                    return NETWORK_TYPE_NONE;
                }

                NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
                if (actNw == null) {
                    return NETWORK_TYPE_NONE;
                }

                // Cellular is tested first, so a network that reports both cellular and Wi-Fi
                // transports is reported as mobile.
                if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return NETWORK_TYPE_MOBILE;
                } else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NETWORK_TYPE_WIFI;
                } else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return NETWORK_TYPE_ETHERNET;
                } else {
                    // 其他类型的网络按无网络处理
                    actNw.getTransportInfo();
                }
            } else {
                // Android 9 及以下版本使用旧的API
                @SuppressWarnings("deprecation")
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network, or any legacy type other than these three, falls through to
                // NETWORK_TYPE_NONE.
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return NETWORK_TYPE_WIFI;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return NETWORK_TYPE_MOBILE;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        return NETWORK_TYPE_ETHERNET;
                    }
                }
            }
        } catch (Throwable e) {
        }

        // Also reached when a Throwable was swallowed above, for example a SecurityException when
        // the network-state permission is missing.
        return NETWORK_TYPE_NONE;
    }

    /**
     * 将混淆的十六进制字符串解码为文本
     *
     * @return 解码后的字符串，失败时返回空串
     */
    private static String decrypt(String hexString, int key) {
        try {
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                d[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos]) << 4 | "0123456789abcdef".indexOf(hexChars[pos + 1]));
            }
            // Same scheme as EnvInfo.decrypt but with different constants, so an encoded string
            // only decodes in its own class.
            byte k = (byte) ((byte) (key ^ 0x64) & 0xFF);
            d[0] = (byte) ((d[0] ^ 0x24) & 0xFF);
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
