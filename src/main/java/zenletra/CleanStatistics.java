package zenletra;

/**
 * A counter of the WeChat clean kept for the process; the "close" command resets it.
 */
public final class CleanStatistics {
    private static long value;

    private CleanStatistics() {
    }

    public static synchronized void add(long delta) {
        value += delta;
    }

    public static synchronized void reset() {
        value = 0;
    }
}
