package clear.sdk;

/** A feature switch mirrored from SdkConfig2.setConfig. */
public class FeatureToggle {
    public static boolean enabled;
}
