package unnamed;

/** Set by a web page's refresh command: the native pages refresh their data when next shown. */
public final class PendingRefreshFlag {

    private static volatile boolean pending;

    private PendingRefreshFlag() {
    }

    public static void setPending(boolean value) {
        pending = value;
    }
}
