/*
 * Static helpers that describe the device. One builds a screen size string from the default
 * display's width and height. One classifies the active connection by type and mobile subtype. One
 * reads the WebView user agent and caches it.
 */
package unnamed;

import static android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IDEN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.obraren.step_obraren.StringDecoder;

public class DeviceInfoUtils {
    /**
     * True on API level 19 (KitKat) or later.
     */
    public static final boolean isAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * 获取当前设备的屏幕尺寸（宽与高拼接而成）
     *
     * @param ctx 上下文
     * @return 返回拼接好的尺寸数据
     */
    public static String getScreenSize(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService(StringDecoder.decode(""));
        // Fills dm with the default display's metrics; width is joined before height, e.g. 1080
        // and 2340 give "1080", the separator, then "2340".
        windowManager.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String size = width + StringDecoder.decode("") + height;
        for (int i = 0; i < 10; i++) {

        }
        return size;
    }

    public static String getNetworkType(Context ctx) {
        String networkType = "";
        String defaultValue = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(""));
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network returns the empty default.
            if (info == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return defaultValue;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three families, each with its own label, and a
                // fallback.
                switch (info.getSubtype()) {
                    case NETWORK_TYPE_CDMA:
                    case NETWORK_TYPE_GPRS:
                    case NETWORK_TYPE_EDGE:
                    case NETWORK_TYPE_1xRTT:
                    case NETWORK_TYPE_IDEN:
                        networkType = StringDecoder.decode("");
                        break;
                    case NETWORK_TYPE_UMTS:
                    case NETWORK_TYPE_EVDO_0:
                    case NETWORK_TYPE_EVDO_A:
                    case NETWORK_TYPE_HSDPA:
                    case NETWORK_TYPE_HSUPA:
                    case NETWORK_TYPE_HSPA:
                    case NETWORK_TYPE_EVDO_B:
                    case NETWORK_TYPE_EHRPD:
                    case NETWORK_TYPE_HSPAP:
                        networkType = StringDecoder.decode("");
                        break;
                    case NETWORK_TYPE_LTE:
                        networkType = StringDecoder.decode("");
                        break;
                    default:
                        // Subtypes not listed above, such as ones added in later API levels, get
                        // the fallback label.
                        networkType = StringDecoder.decode("");
                        break;
                }
            } else {
                // Connection types that are neither Wi-Fi nor mobile share one label.
                networkType = StringDecoder.decode("");
            }
        } catch (Exception e) {
            // On an exception, whatever networkType held is returned, which is empty if the
            // failure came before any assignment.
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return networkType;
    }

    static String defaultValue = "";
    /**
     * Cached after the first successful read and reused on later calls.
     */
    private static String userAgent;

    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent)) {
            // A WebView is built only on the main thread. Elsewhere the cached value is returned,
            // which is null if never fetched. A failed read leaves the cache empty and is retried
            // on the next call.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                try {
                    userAgent = new WebView(context).getSettings().getUserAgentString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String result = userAgent;
        for (int i = 0; i < 10; i++) {

        }
        return result;
    }
}
