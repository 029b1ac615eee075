package unnamed;

/** The action that a web page turns on with its two values, or off. */
public final class WebActionManager {

    private static final WebActionManager INSTANCE = new WebActionManager();

    private boolean enabled;
    private String first;
    private String second;

    private WebActionManager() {
    }

    public static WebActionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void enable(String first, String second) {
        this.enabled = true;
        this.first = first;
        this.second = second;
    }

    public synchronized void disable() {
        enabled = false;
        first = null;
        second = null;
    }
}
