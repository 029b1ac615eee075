package clear.sdk;

import android.os.Build;

/**
 * SDK版本检测工具类，提供不同Android版本的适配判断。
 * <p>
 * 所有版本检测方法直接使用 {@link Build.VERSION#SDK_INT} 判断。
 * <p>
 * 主要API：
 * - isSdk32OrLater：判断 API >= 32 (Android 12L)
 * - isSdk31OrLater：判断 API >= 31 (Android 12)
 * - isSdk30OrLater：判断 API >= 30 (Android 11，且 {@link SdkConfig#isFeatureFlag()})
 * - canAccessPath() 检查特定路径是否可访问
 */
public class SdkVersionUtil {

    /**
     * 检查路径是否允许访问。
     *
     * @param path 目标路径
     * @return 允许返回 true
     */
    public static boolean canAccessPath(String path) {
        if (SdkConfig.isFeatureFlag() && isSdk30OrLater()) {
            return PathUtils.isAllowedPath(SdkConfig.getAppContext(), path);
        }
        return false;
    }

    /**
     * 检查当前设备的 Android 版本是否为 Android 12L(API 32)或更高版本
     */
    public static boolean isSdk32OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2;
    }

    /**
     * 检查当前设备的 Android 版本是否为 Android 11(API 30)或更高版本
     */
    public static boolean isSdk30OrLater() {
        return SdkConfig.isFeatureFlag() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * 检查当前设备的 Android 版本是否为 Android 12(API 31)或更高版本
     */
    public static boolean isSdk31OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
