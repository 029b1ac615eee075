/*
 * Stand-in for the xm ad/analytics SDK's statistics manager (the SDK is not available). Its
 * reporting service is not rebuilt: no statistics server is reached, so a refresh fetches and
 * sends nothing.
 */
package unnamed;

public final class StatsManager {

    private static final StatsManager instance = new StatsManager();

    private StatsManager() {
    }

    public static StatsManager getInstance() {
        return instance;
    }

    public void refresh() {
    }
}
