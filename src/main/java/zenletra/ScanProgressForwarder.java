/*
 * Sits between the scan engine and another ScanCallback: each event first updates the owning
 * ScanTask's category list and then goes to the delegate when one is set. onResult stores the list
 * on the owner, later progress and size events walk that list, and onStart resets the shared
 * elapsed-time counter and records this forwarder's start time.
 */
package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.Iterator;
import java.util.List;

final class ScanProgressForwarder implements ScanCallback
{
    /**
     * Static, so shared by all forwarders; onStart zeroes it and each delegated size update sets
     * it to the milliseconds since this forwarder's last onStart.
     */
    public static long elapsedMs;
    private ScanCallback delegate;
    private ScanTask owner;
    private long startTime;
    
    ScanProgressForwarder(final ScanTask owner, final ScanCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
    
    @Override
    public final void onResult(final List<CategoryInfo> categories) {
        // The delegate gets the same list object, so removals made in onSizeUpdate are visible to
        // it too; the list must support removal.
        this.owner.categories = categories;
        if (this.delegate != null) {
            this.delegate.onResult(categories);
        }
    }
    
    @Override
    public final void onProgress(final int n, final long n2, final long n3) {
        // Nothing is forwarded, not even to the delegate, until onResult has stored a category
        // list.
        if (this.owner != null && this.owner.categories != null) {
            for (final CategoryInfo categoryInfo : this.owner.categories) {
                this.owner.updateCategory(categoryInfo);
            }
            if (this.delegate != null) {
                this.delegate.onProgress(n, n2, n3);
            }
        }
    }
    
    @Override
    public final void onSizeUpdate(final long n, final long n2) {
        if (this.owner != null && this.owner.categories != null) {
            for (final Iterator<CategoryInfo> iterator = this.owner.categories.iterator(); iterator.hasNext(); ) {
                final CategoryInfo categoryInfo = iterator.next();
                // Removing through the iterator avoids ConcurrentModificationException; e.g. a
                // hideWhenEmpty category with totalSize 0 is dropped and reported to the owner,
                // while one with totalSize 0 but hideWhenEmpty false is only updated.
                if (categoryInfo.hideWhenEmpty && categoryInfo.totalSize == 0L) {
                    iterator.remove();
                    this.owner.onCategoryRemoved(categoryInfo);
                }
                else {
                    this.owner.updateCategory(categoryInfo);
                }
            }
            if (this.delegate != null) {
                // Set before calling the delegate, so a delegate reading elapsedMs sees the value
                // for this update.
                ScanProgressForwarder.elapsedMs = System.currentTimeMillis() - this.startTime;
                this.delegate.onSizeUpdate(n, n2);
            }
        }
    }
    
    @Override
    public final void onStart() {
        ScanProgressForwarder.elapsedMs = 0L;
        this.startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onStart();
        }
    }
}
