package unnamed;

/** Preference keys shared by several pages. */
public final class PrefsKeys {

    /** Whether the file recovery card opens its description page first (true) or the scan itself. */
    public static final String navigateKey = "file_recovery_navigate_desc";

    private PrefsKeys() {
    }
}
