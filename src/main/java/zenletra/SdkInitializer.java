package zenletra;

/**
 * First step of the WeChat-clean SDK's start: its worker and main-thread handlers.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init() {
        TaskRunner.ensureInitialized();
    }
}
