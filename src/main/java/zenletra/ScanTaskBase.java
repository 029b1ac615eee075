/*
 * Shared base for scan tasks: keeps the CloudQueryManager owner and the native cleaner object,
 * posts Runnables to the owner's main handler, and stores items of type T by int key in a
 * SparseArray guarded by the instance lock.
 */
package zenletra;

import android.os.SystemClock;
import android.util.SparseArray;

import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

class ScanTaskBase<T>
{
    final CloudQueryManager owner;
    
    final MMCleanNativeImpl nativeImpl;
    
    private final SparseArray<T> items;
    
    ScanTaskBase(final CloudQueryManager owner, final MMCleanNativeImpl nativeImpl) {
        this.owner = owner;
        this.nativeImpl = nativeImpl;
        this.items = new SparseArray<>();
    }
    
    final void postTask(final Runnable runnable) {
        // The owner's lock object is the handler token, so every Runnable posted by tasks of one
        // owner can be removed together with that token; the time is now, so it runs as soon as
        // the handler reaches it.
        this.owner.mainHandler.postAtTime(runnable, this.owner.lock, SystemClock.uptimeMillis());
    }
    
    final T getItem(final int n) {
        // SparseArray is not thread-safe, so reads and writes lock on this task; a missing key
        // returns null.
        synchronized (this) {
            return this.items.get(n);
        }
    }
    
    final void putItem(final int n, final T t) {
        synchronized (this) {
            this.items.put(n, t);
        }
    }
    
    final void postDelayed(final Runnable runnable, final long n) {
        // n is a delay in milliseconds on the uptime clock, e.g. 500 runs about half a second
        // after posting, not counting deep sleep.
        this.owner.mainHandler.postAtTime(runnable, this.owner.lock, SystemClock.uptimeMillis() + n);
    }
}
