/*
 * Passes both arguments to ScanTaskBase and records each new instance as
 * BridgeRegistry.activeBridge.
 */
package zenletra;

import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

class CleanNativeBridge extends ScanTaskBase implements NativeCallbacks.ScanCallback {
    CleanNativeBridge(CloudQueryManager o, MMCleanNativeImpl mool) {
        super(o, mool);
        BridgeRegistry.activeBridge = this;
    }
}
