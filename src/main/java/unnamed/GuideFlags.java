package unnamed;

/** Set once the new-user guide reward has been claimed (or given up) in this run of the app. */
public final class GuideFlags {

    private static volatile boolean flag;

    private GuideFlags() {
    }

    public static void setFlag(boolean value) {
        flag = value;
    }
}
