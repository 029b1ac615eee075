package zenletra;

import android.content.Context;

public class NativeLibLoader implements ArgsResolver {

  /**
   * Loads the native library whose name is the two arguments joined.
   *
   * @return false if loading failed
   */
  @Override
  public final boolean resolve(Context ctx, String pkgname, String extractedLibPathSuffix) {
    boolean loaded = false;
    try {
      // The two names are joined with no separator, and ctx is not used. Catching Throwable makes
      // an UnsatisfiedLinkError return false as well.
      System.loadLibrary(pkgname + extractedLibPathSuffix);
      loaded = true;
    } catch (Throwable e) {
      ClassifierLog.logLevel(2, "tryLoadNativeLib: error=" + e.getMessage());
    }
    return loaded;
  }
}
