/*
 * Receives scan events: the start, progress with sizes, size updates, and the final CategoryInfo
 * list.
 */
package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

public interface ScanCallback {
    void onResult(List<CategoryInfo> list);

    void onProgress(int progress, long currSize, long currScanSize);

    void onSizeUpdate(long longSize, long scanSize);

    void onStart();
}
