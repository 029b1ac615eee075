/*
 * Captures lowercased build properties once at class load and answers device-model checks against
 * them.
 */
package zenletra;

import android.os.Build;

public final class DeviceInfo {
  private static final int sdkVersion = Build.VERSION.SDK_INT;
  private static final String product = Build.PRODUCT.toLowerCase();
  private static final String model = Build.MODEL.toLowerCase();
  private static final String brand = Build.BRAND.toLowerCase();
  private static final String manufacturer = Build.MANUFACTURER.toLowerCase();
  private static final String host = Build.HOST.toLowerCase();
  private static final String display = Build.DISPLAY.toLowerCase();
  private static final String fingerprint = Build.FINGERPRINT.toLowerCase();
  private static final String emuiNo[] = new String[] {
      "EmotionUI_2.3", "EmotionUI_3.0"
  };
  private static final String emuiExpr[] = new String[] {
      "emui2.3", "emui3.0"
  };
  private static boolean vivoFlagOne = false;
  private static boolean vivoFlagTwo = false;

  /**
   * True only when the manufacturer is exactly "htc" and "80" appears anywhere in the model, for
   * example model "one x80".
   */
  public static boolean isHtcModel80() {
    return "htc".equals(manufacturer) && model.contains("80");
  }

  /**
   * Matches on the model alone: any model containing "htc" or "desire" counts, whatever the
   * manufacturer.
   */
  public static boolean isHtcDesire() {
    return model.contains("htc") || model.contains("desire");
  }

}
