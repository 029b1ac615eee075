/*
 * Receiver for a scan's results and UI state: paired add and remove calls for items and for sizes,
 * setters for busy, cancelable and checked states, and category callbacks that deliver
 * CategoryInfo lists with WxCleanManager2.CategoryStats, plus refresh, reset and completion.
 */
package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

public interface ScanCallback2 {
    void addItem(final Object p0);
    
    void addSize(final long p0);
    
    void onCategoriesLoaded(final List<CategoryInfo> p0, final WxCleanManager2.CategoryStats p1);
    
    void onDone();
    
    void refresh();
    
    void removeItem(final Object p0);
    
    void removeSize(final long p0);
    
    void reset();
    
    void setBusy(final boolean p0);
    
    void setCancelable(final boolean p0);
    
    void setChecked(final boolean p0);

    void updateStats(final WxCleanManager2.CategoryStats p0);
}
