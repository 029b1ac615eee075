package cn.zenbedex.android.config;

/**
 * Values OptionApplier resolves from TDOption: partner code, channel and collector URL.
 */
public class SettingsEntry {
    public static String partnerCode;
    public static String tdChannel;
    public static String url;
}
