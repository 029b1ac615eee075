/*
 * Stand-in for the ad service's show/close reporting (not available): reports go nowhere.
 */
package unnamed;

public final class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportAdClosed() {
    }

    public void reportAdShow(String adPositionId, int ecpm) {
    }
}
