/*
 * Scan task that registers itself as the native cleaner's path callback and keeps a list of names
 * along with a limit value that starts at 100.
 */
package zenletra;

import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.ArrayList;
import java.util.List;

class PathListTask extends ScanTaskBase implements NativeCallbacks.PathCallback
{
    private List<String> names;
    private int limit;
    
    PathListTask(final CloudQueryManager cloudQueryManager, final MMCleanNativeImpl mmCleanNativeImpl) {
        super(cloudQueryManager, mmCleanNativeImpl);
        this.names = new ArrayList<String>();
        this.limit = 100;
        this.nativeImpl.pathCallback = this;
    }
}
