package cn.zenbedex.android.sdk.config;

import cn.zenbedex.android.config.AppConfig;

/**
 * The SDK's default domain and path, from AppConfig.
 */
public class Defaults {
    public static String domain = AppConfig.sdkHost;
    public static String suffix = AppConfig.sdkPath;
}
