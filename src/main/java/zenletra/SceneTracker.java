package zenletra;

import unnamed.SizeCounter;

/**
 * Follows a scene's extra size source. It is READY once a size counter is attached; until then
 * the controller leaves the sizes as scanned.
 */
public final class SceneTracker {
    public enum Mode {
        IDLE,
        READY
    }

    public volatile Mode mode = Mode.IDLE;
    public volatile SizeCounter counter;
    private int scene;
    private Listener listener;

    public interface Listener {
    }

    public void track(int scene, Listener listener) {
        this.scene = scene;
        this.listener = listener;
    }

    public void attach(SizeCounter sizeCounter) {
        counter = sizeCounter;
        mode = sizeCounter == null ? Mode.IDLE : Mode.READY;
    }
}
