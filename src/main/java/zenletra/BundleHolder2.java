/*
 * Keeps its own Bundle filled with the entries of the one passed in, or empty for null, so later
 * changes to the caller's Bundle don't reach it.
 */
package zenletra;

import android.os.Bundle;

public final class BundleHolder2 implements ConfigReader {
    public static final BundleFactory factory = new DefaultBundleFactory();
    
    Bundle bundle;
    
    public BundleHolder2(final Bundle bundle) {
        this.bundle = new Bundle();
        if (bundle != null) {
            this.bundle.putAll(bundle);
        }
    }
    
    @Override
    public final BundleState getItem() {
        return BundleHolder2.factory.create();
    }
    
    @Override
    public final Bundle getExtras() {
        // Returns the internal Bundle itself, so edits by the caller change this holder's extras.
        return this.bundle;
    }
}
