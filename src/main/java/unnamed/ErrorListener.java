package unnamed;

/**
 * Told of each error the clean SDK reports: operation, key, error number and cause.
 */
public interface ErrorListener {
    void onError(int op, int key, int error, Throwable cause);
}
