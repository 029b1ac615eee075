/*
 * Switches the WxCleanManager singleton's listener between ENABLED and DISABLED, and does nothing
 * when checkReady reports the manager is not ready.
 */
package zenletra;

public final class ScanModeUtil
{
    public static void setScanMode(final boolean b) {
        if (WxCleanManager.getInstance().checkReady()) {
            WxCleanManager.getInstance().setListener(b ? ScanModes.Mode.ENABLED : ScanModes.Mode.DISABLED);
        }
    }
}
