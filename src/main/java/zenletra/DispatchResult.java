package zenletra;

/**
 * The result of a dispatched message, as DebugLog prints it.
 */
public final class DispatchResult {
    public final int code;
    public final String message;

    public DispatchResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
