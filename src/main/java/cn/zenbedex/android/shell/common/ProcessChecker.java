package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.config.SdkConfig;
import cn.zenbedex.android.bugly.ContextHolder;
import cn.zenbedex.android.device.Logger;

public class ProcessChecker {

  /**
   * Same chained scheme as DeviceInfo.decodeString but with key c ^ 'l' and first byte XOR 0x1b,
   * so strings encoded for one do not decode with the other.
   */
  private static String decodeString(String h, int c) {
    try {
      String hex = "0123456789abcdef";
      int len = h.length() / 2;
      byte[] bs = new byte[len];
      c = c ^ 'l';
      int numSrc = 0;
      char[] cs = h.toCharArray();
      for (int i = 0; i < len; i++) {
        numSrc = i * 2;
        int num = (hex.indexOf(cs[numSrc]) << 4) | hex.indexOf(cs[numSrc + 1]);
        bs[i] = (byte) num;
      }
      bs[0] = (byte) (bs[0] ^ 0x1b);
      for (int i = 1; i < bs.length; i++) {
        bs[i] = (byte) (bs[i - 1] ^ bs[i] ^ c);
      }
      String s = new String(bs, "UTF-8");
      return s;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Throws without an app context; with an empty appKey, appId must be non-empty and equal one of
   * two accepted values, while a set appKey skips that check.
   */
  public void checkConfig() throws Exception {
    Context context = ContextHolder.getContext();
    if (context == null) {
      throw new Exception(decodeString("402c18150e0509185a400f0d14256964281d100602515d130a1115405718150e05091840521b0f151340151414", 120));
    }
    // 没有设置appKey检查appId
    if (TextUtils.isEmpty(SdkConfig.appKey)) {
      if (TextUtils.isEmpty(SdkConfig.appId) || (!SdkConfig.appId.equals(decodeString("6b001f091314151f0403", 110)) && !SdkConfig.appId.equals(decodeString("686d7075797268", 19)))) {
        throw new Exception(decodeString("404b7e6d39", 25) + SdkConfig.appId + decodeString("464845093c3127237066232461703e2d7e4e3e3913373e2f6f5e3e2d4d4b37283e2423222833345b7a2867533e3913373e2f6f5e3e2d4d48273a3f3338224d343535", 89));
      }
    }
  }

  /**
   * An empty name accepts the package name or the declared application process name; otherwise
   * only an exact match counts. A mismatch is logged and returns false.
   */
  public boolean isCurrentProcess(String processName) {
    String currentProcessName = DeviceInfo.getProcessName(ContextHolder.getContext());
    String defaultProcessName = ContextHolder.getContext().getPackageName();
    String actualProcessName = ContextHolder.getContext().getApplicationInfo().processName;
    String msg;
    if (TextUtils.isEmpty(processName)) {
      if (currentProcessName.equals(defaultProcessName) || currentProcessName.equals(actualProcessName)) {
        return true;
      }
      msg = decodeString("405e706166716d7c4d49647b6a6070662f", 10) + currentProcessName + decodeString("46777a36030e181c4f430d0d175e430d444706020d445a0817060c1c0a43", 102) + actualProcessName + decodeString("3a2121", 77);
    } else {
      if (processName.equals(currentProcessName)) {
        return true;
      }
      msg = decodeString("401a342522352938090d203f2e2434226b", 78) + currentProcessName + decodeString("46081c526b707421227068747c3225776879736375263b7a797d2a", 25) + processName + decodeString("3a2323", 79);
    }
    Logger.log(msg);
    return false;
  }
}
