package zenletra;

/** Whether the classifier may delete its confidence cache; on unless the host turns it off. */
public final class CleanConfig {
    public static boolean enabled = true;

    private CleanConfig() {
    }
}
