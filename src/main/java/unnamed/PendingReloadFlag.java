package unnamed;

/** Set by a web page's refresh command: the web pages reload when next shown. */
public final class PendingReloadFlag {

    private static volatile boolean pending;

    private PendingReloadFlag() {
    }

    public static void setPending(boolean value) {
        pending = value;
    }
}
