package unnamed;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.util.List;

import zenletra.BoolCallback;
import zenletra.QueryCallback;
import zenletra.ScanCallback;
import zenletra.ScanOptions;

/**
 * The WeChat/QQ junk scanner of one task: scan, query a category's items, select items, make a
 * snapshot of the result, and release it.
 */
public interface Cleaner {
    void scanAsync(ScanCallback callback, ScanOptions options);

    void destroy();

    void createSnapShot(BoolCallback callback);

    void queryAsync(CategoryInfo categoryInfo, QueryCallback callback);

    void selectCategory(CategoryInfo categoryInfo, List<TrashInfo> items, boolean selected);
}
