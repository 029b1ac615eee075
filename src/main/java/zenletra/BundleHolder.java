/*
 * Keeps its own copy of the Bundle given at construction and returns it from getExtras, while
 * release and attach do nothing.
 */
package zenletra;

import android.os.Bundle;

public final class BundleHolder implements ConfigReader, ResultHolder {

  Bundle bundle;

  public BundleHolder(Bundle srcBundle) {
    // A null source leaves the copy empty, and later puts on the source do not show up here.
    bundle = new Bundle();
    if (srcBundle != null)
      bundle.putAll(srcBundle);
  }

  @Override
  public void release() {
  }

  @Override
  public void attach(ResultListener listener) {
  }

  @Override
  public Bundle getExtras() {
    return bundle;
  }

  public static final BundleFactory EMPTY = new DefaultBundleFactory();

  @Override
  public BundleState getItem() {
    return BundleHolder.EMPTY.create();
  }

}
