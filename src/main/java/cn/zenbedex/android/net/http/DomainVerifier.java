/*
 * Checks TLS hostnames: a host passes only when its name ends with one fixed suffix, the session's
 * peer host ends with another, and the platform default verifier also accepts it. Anything else
 * fails.
 */
package cn.zenbedex.android.net.http;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** @Description: 校验是否为分配的域名 */
class DomainVerifier implements HostnameVerifier {

  @Override
  public boolean verify(String hostname, SSLSession session) {
    // A null or empty hostname is rejected before any suffix work.
    if (TextUtils.isEmpty(hostname)) {
      return false;
    }
    if(hostname.endsWith(m("0c0e4f555d57454f14145f45", 0x36))) {
      return session.getPeerHost().endsWith(m("0c45041e161c0e045f5f140e", 0x7d))
          && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
    return false;
  }


  /**
   * Works like HttpClient.m but with its own constants: k is XORed with 0x62 and the first byte
   * with 0x22. An empty s throws on b[0] and returns an empty string.
   */
  private static String m(String s, int k){
    try{
      int len = s.length() / 2 ;
      char[] chars = s.toCharArray();
      byte[] b = new byte[len];
      for (int i=0; i<len; i++){
        b[i] = (byte) ("0123456789abcdef".indexOf(chars[i*2]) << 4 | "0123456789abcdef".indexOf(chars[i*2+1]));
      }
      k = k ^ 0x62;
      b[0] ^= 0x62 ^ 0x40;
      byte c =b[0];
      for(int i=1;i<len;i++){
        b[i] = (byte)(c ^ b[i] ^ k);
        c = b[i];
      }
      return new String(b, "UTF-8");
    }catch(Exception e){
      e.printStackTrace();
    }
    return  "";
  }
}
