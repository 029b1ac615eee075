/*
 * Two mutable static longs, shared across the process, that start at 0 and 30000.
 */
package clear.sdk;

public class TimeoutConfig {
    public static long elapsedMillis = 0;
    public static long defaultTimeout = 30000;
}
