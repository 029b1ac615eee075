/*
 * Holds mutable public static defaults that other SDK code reads and may overwrite while running,
 * with no synchronization. The string defaults copied from SdkConfig (host, path, version, report
 * URL and path, request fingerprint) start as null, because those SdkConfig constants are declared
 * null.
 */
package cn.zenbedex.android.config;

public class AppConfig {
    /**
     * 服务器地址
     */
    public static String sdkHost = SdkConfig.encoded34;
    /**
     * 连接超时时间
     */
    public static int connectTimeout = 1000;

    /**
     * 后台服务路径
     */
    public static String sdkPath = SdkConfig.encoded31;

    /**
     * sdk版本
     */
    public static String sdkVersion = SdkConfig.encoded30;
    /**
     * 事件收集开关
     */
    public static boolean eventCollectEnabled = true;

    public static boolean defaultSwitch = true;

    /**
     * Sdk Ready状态提示开关
     */
    public static boolean readyNoticeEnabled = false;

    /**
     * 事件重试上报次数
     */
    public static int retryLimit = Integer.MAX_VALUE;
    /**
     * 事件服务器地址
     */
    public static String reportUrl = SdkConfig.encoded33;

    public static String reportPath = SdkConfig.encoded35;

    /**
     * gps 收集开关
     */
    public static boolean gpsCollectEnabled = true;
    /**
     * 重力感应器 收集开关
     */
    public static boolean gravityCollectEnabled = true;
    /**
     * 加速度权限获得开关
     */
    public static boolean accelerationEnabled = true;

    public static boolean extraSwitch = true;

    /**
     * 生成的设备指纹
     */
    public static String generatedFingerprint = null;
    /**
     * 请求的设备指纹
     */
    public static String requestFingerprint = SdkConfig.encoded32;

    /**
     * 事件上报开关
     */
    public static boolean eventReportEnabled = true;
    /**
     * 白盒测试开关
     */
    public static boolean whiteBoxTestEnabled = false;

    /**
     * Kept separate from connectTimeout, which starts at 1000.
     */
    public static int timeoutMs = 15000;

    public static String customValue = "";

    public static String extraValue = "";

    public static boolean customSwitch = false;

    /**
     * Starts at zero and is shared by every caller of this class.
     */
    public static int counter = 0;

    /**
     * black box 传入的sessionId
     */
    public static String blackBoxSessionId = "";

}
