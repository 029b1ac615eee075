package clear.sdk;

/** The SDK's interval setting in milliseconds, set from SdkConfig2.setConfig. */
public class IntervalConfig {
    public static long interval;
}
