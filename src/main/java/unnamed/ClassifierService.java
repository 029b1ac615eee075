package unnamed;

/**
 * The image classifier service as the clean screens drive it: refresh requests are queued and run
 * on start; listeners hear of its progress.
 */
public interface ClassifierService {
    void addListener(Listener listener);

    void enqueue(RefreshRequest.Builder request);

    void start();

    void onDestroy();

    /** Told of the classifier's progress; it declares no method. */
    interface Listener {
    }
}
