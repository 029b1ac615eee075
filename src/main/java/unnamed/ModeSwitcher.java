package unnamed;

/** The mode that a web page switches on (start) and off (stop) through its protocol commands. */
public final class ModeSwitcher {

    private static volatile boolean running;
    private static volatile boolean option;

    private ModeSwitcher() {
    }

    public static void start(boolean value) {
        option = value;
        running = true;
    }

    public static void stop() {
        running = false;
        option = false;
    }
}
