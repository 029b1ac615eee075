package unnamed;

/** Set once the new-user guide has moved the user on to the app after its reward video. */
public final class NavFlags {

    private static volatile boolean completed;

    private NavFlags() {
    }

    public static void setCompleted(boolean value) {
        completed = value;
    }
}
