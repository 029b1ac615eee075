package clear.sdk;

/** A service switch mirrored from SdkConfig2.setConfig. */
public class ServiceToggle {
    public static boolean enabled;
}
