package unnamed;

/**
 * Whether ads have been started for this run of the app.
 */
public final class AdSwitch {
    private static boolean enabled;

    private AdSwitch() {
    }

    public static void initAds() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
