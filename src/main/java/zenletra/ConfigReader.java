/*
 * Supplies a Bundle of extras and a BundleState item to callers.
 */
package zenletra;

import android.os.Bundle;

public interface ConfigReader {
    Bundle getExtras();

    BundleState getItem();
}
