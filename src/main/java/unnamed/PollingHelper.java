package unnamed;

/**
 * Stops the welfare tab's polling when the tab goes away. No part of the app starts a poll (the
 * tab's web page refreshes itself), so there is nothing to stop.
 */
public final class PollingHelper {

    private PollingHelper() {
    }

    public static void cancel() {
    }
}
