package zenletra;

/** The native selection bridge made last; the native side reports selections to it. */
final class BridgeRegistry {
    static volatile CleanNativeBridge activeBridge;

    private BridgeRegistry() {
    }
}
