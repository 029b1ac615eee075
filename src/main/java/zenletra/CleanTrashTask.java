/*
 * Scan task that registers itself as the native cleaner's trash callback, along with an empty
 * listener, and holds TrashInfo lists grouped by an int category key. Registration happens in the
 * constructor, so a later task built on the same native object takes its place.
 */
package zenletra;

import android.util.SparseArray;

import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.List;

class CleanTrashTask extends ScanTaskBase<QueryCallback> implements NativeCallbacks.TrashCallback
{
    private NativeCallbacks.TrashListener listener = new NativeCallbacks.TrashListener() {};
    private SparseArray<List<TrashInfo>> trashByCategory;
    
    CleanTrashTask(final CloudQueryManager cloudQueryManager, final MMCleanNativeImpl mmCleanNativeImpl) {
        super(cloudQueryManager, mmCleanNativeImpl);
        this.nativeImpl.trashCallback = this;
        this.nativeImpl.trashListener = this.listener;
        this.trashByCategory = new SparseArray<>();
    }
}
