/*
 * Copies the settings of a TDOption into the static fields of SdkConfig and SettingsEntry. It
 * fills an empty partner code or app name from app metadata and raises the buffer size and HTTP
 * timeout to fixed minimums. It maps the collect-level string to a numeric code, picks the report
 * URL, and unpacks a bit mask into boolean flags. ContextHolder must already hold a context
 * whenever a metadata fallback runs.
 */
package cn.zenbedex.android.core.env;

import android.text.TextUtils;

import cn.zenbedex.android.config.SettingsEntry;
import cn.zenbedex.android.config.SdkConfig;
import cn.zenbedex.android.bugly.ContextHolder;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.DeviceInfo;

public class OptionApplier {
     // Hex-decodes the string, then undoes a chained XOR keyed by the given number.
     private static String decode(String str, int i) {
          String str2 = "0123456789abcdef";
          try {
               // Two characters make one byte, so a trailing odd character is ignored.
               int length = str.length() / 2;
               char[] toCharArray = str.toCharArray();
               byte[] bArr = new byte[length];
               for (int i2 = 0; i2 < length; i2++) {
                    int i3 = i2 * 2;
                    // The first character of each pair supplies the high nibble and the second the
                    // low nibble, looked up by position in the lowercase digit table.
                    bArr[i2] = (byte) ((str2.indexOf(toCharArray[i3 + 1]) | (str2.indexOf(toCharArray[i3]) << 4)) & 0xff);
               }
               byte b = (byte) (i ^ 59);
               bArr[0] = (byte) (bArr[0] ^ 114);
               byte b2 = bArr[0];
               // Each byte after the first is XORed with the previous decoded byte and the key
               // byte, so the bytes must be decoded in order from the front.
               for (int i4 = 1; i4 < length; i4++) {
                    b2 = (byte) ((bArr[i4] ^ b2) ^ b);
                    bArr[i4] = b2;
               }
               return new String(bArr, "UTF-8");
          } catch (Exception e) {
               // Any exception prints its stack trace and yields an empty string.
               e.printStackTrace();
               return "";
          }
     }

     public static void applyOption(TDOption tDOption) {
          SdkConfig.partnerCode = tDOption.getPartnerCode();
          SdkConfig.appName = tDOption.getAppName();
          if (TextUtils.isEmpty(SdkConfig.partnerCode)) {
               SdkConfig.partnerCode = DeviceInfo.readMetaDataFirst(ContextHolder.getContext());
          }
          // This copy runs after the fallback, so SettingsEntry gets the metadata value when the
          // option left the code empty.
          SettingsEntry.partnerCode = SdkConfig.partnerCode;
          if (TextUtils.isEmpty(SdkConfig.appName)) {
               SdkConfig.appName = DeviceInfo.readMetaDataSecond(ContextHolder.getContext());
          }
          SdkConfig.environment = tDOption.getEnvironment();
          SdkConfig.waitTime = tDOption.getWaitTime();
          // This sets a floor of 5120: a request of 1000 becomes 5120, while 8000 is kept.
          SdkConfig.blackBoxMaxSize = Math.max(tDOption.getBlackBoxMaxSize(), 5120);
          SdkConfig.domain = tDOption.getDomain();
          SdkConfig.customProcessName = tDOption.getCustomProcessName();
          SdkConfig.enterpriseUrl = tDOption.getEnterpriseUrl();
          SdkConfig.customFilePath = tDOption.getCustomFilePath();
          SdkConfig.apkSignedSHA256 = tDOption.getApkSignedSHA256();
          SdkConfig.applicationIdSHA256 = tDOption.getApplicationIdSHA256();
          String collectLevel = tDOption.getCollectLevel();
          // If none of the three strings match, collectLevelCode keeps whatever value it held
          // before.
          if (decode("3e", 100).equals(collectLevel)) {
               SdkConfig.collectLevelCode = 0;
          } else if (decode("3f", 56).equals(collectLevel)) {
               SdkConfig.collectLevelCode = 1;
          } else if (decode("3a", 95).equals(collectLevel)) {
               SdkConfig.collectLevelCode = 2;
          }
          // This sets a floor of 2000: a timeout of 500 becomes 2000.
          SdkConfig.httpTimeout = Math.max(tDOption.getHttpTimeout(), 2000);
          SettingsEntry.tdChannel = tDOption.getTDChannel();
          String url;
          // With no custom domain, the environment chooses one of two fixed URLs; otherwise a
          // fixed path is appended to the domain.
          if (TextUtils.isEmpty(SdkConfig.domain)) {
               if (decode("023c23352f282923383f", 5).equals(SdkConfig.environment)) {
                    url = decode("1a3d21252268342168377f7b3a202822303a61612a307a6f2e2b373c272c764d46367e233c282e24286a65383d20", 26);
               } else {
                    url = decode("1a180400074d11044d12001512035e5e1f050d07151f44440f155f4a0b0e12190209536863135b06190d0b010d4f401d1805", 63);
               }
          } else {
               url = SdkConfig.domain + decode("5d7b3a3f23283338625952226a37283c3a303c7e712c2934", 14);
          }
          SettingsEntry.url = url;
          // A non-empty enterprise URL replaces the URL chosen above.
          if (!TextUtils.isEmpty(SdkConfig.enterpriseUrl)) {
               SettingsEntry.url = SdkConfig.enterpriseUrl;
          }
          int mask = tDOption.getMask();
          // Each flag tests one bit of the mask; for example, a mask of 10 (2 + 8) sets only
          // flagBit2 and flagBit8.
          SdkConfig.flagBit2 = (mask & 2) != 0;
          SdkConfig.flagBit8 = (mask & 8) != 0;
          SdkConfig.flagBit16 = (mask & 16) != 0;
          SdkConfig.flagBit32 = (mask & 32) != 0;
          SdkConfig.flagBit256 = (mask & 256) != 0;
          SdkConfig.flagBit1 = (mask & 1) != 0;
          SdkConfig.flagBit512 = (mask & 512) != 0;
          SdkConfig.flagBit64 = (mask & 64) != 0;
          SdkConfig.flagBit2048 = (mask & 2048) != 0;
          SdkConfig.flagBit8192 = (mask & 8192) != 0;
     }
}
