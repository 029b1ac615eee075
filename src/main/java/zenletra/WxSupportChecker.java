package zenletra;

import com.qihoo360.mobilesafe.env.ZenleTraApp;

public class WxSupportChecker {
  private static boolean checked = false;

  public static final Object LOCK = new Object();

  // Only a positive result is cached; a negative one is computed again on the next call
  public static boolean isWxSupported() {
    if (checked)
      return checked;
    // While the feature flag is on, the answer is always false.
    if (ZenleTraApp.isFeatureEnabled()) {
      checked = false;
    } else {
      String version = WxConstants.getVersionName();
      // Lite builds need host version 7.1.3 or later and full builds 101.4.0 or later, compared as
      // strings. Any other build is unsupported.
      if (version == null || !(ZenleTraApp.isInLitePackageList() ? version.compareTo("7.1.3") >= 0
          : !ZenleTraApp.isInLitePackageList() && version.compareTo("101.4.0") >= 0))
        checked = false;
      else
        checked = true;
    }
    return checked;
  }
}
