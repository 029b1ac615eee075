package zenletra;

/** Whether the host runs the AI-clear feature set (FeatureEvent ids); off unless the host sets it. */
public final class FeatureFlags {
    public static boolean enabled;

    private FeatureFlags() {
    }
}
