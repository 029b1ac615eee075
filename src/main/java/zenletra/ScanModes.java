package zenletra;

/**
 * Whether the lite scan mode is on.
 */
public final class ScanModes {
    private ScanModes() {
    }

    public enum Mode {
        ENABLED,
        DISABLED
    }
}
