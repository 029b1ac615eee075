/*
 * Sends a POST with a raw byte body and returns the reply as one string. post builds a query
 * string from a parameter map and hands the URL to postRequest. postRequest opens a connection
 * with no proxy and passes HTTPS connections through setTls and TlsSocketFactory. It then sets one
 * header and timeouts from SdkConfig, writes the body and reads the response. A non-200 status is
 * logged and returned as the text result instead of thrown, and HeaderCallback lets a caller see
 * the headers first.
 */
package cn.zenbedex.android.net.http;

import cn.zenbedex.android.config.SdkConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpClient {

  private static final String KEY_NAME = m("5d6b6c56346c6c", 0x35);
  /**
   * Shared by every connection that setTls handles with type 2.
   */
  protected static final HostnameVerifier HOSTNAME_VERIFIER = new DomainVerifier();
  /**
   * The only protocol name enabled on sockets from TlsSocketFactory, and only while
   * SdkConfig.TLS_ENABLED is true.
   */
  private static final String[] TLS_PROTOCOLS = new String[] {m("5d0c0b31530b0b", 0x52)};

  /**
   * parameters must not be null. Entries with null values are skipped, keys go in unencoded and
   * values are URL-encoded. type goes to setTls, and callback may be null.
   */
  public static String post(
      String hostUrl, Map<String, String> parameters, byte[] data, int type, HeaderCallback callback)
      throws Exception {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> entry : parameters.entrySet()) {
      if (entry.getValue() == null) {
        continue;
      }
      sb.append(entry.getKey())
          .append(m("34", 0x2b))
          .append(URLEncoder.encode(entry.getValue(), m("7c1b08510f", 0x5c)))
          .append(m("2f", 0x36));
    }
    // Drops the separator added after the last pair. If no value was non-null the builder is empty
    // and nothing is deleted.
    if (sb.length() > 0) {
      sb.deleteCharAt(sb.length() - 1);
    }
    // The joiner is appended even when the query is empty, so the URL then ends with it.
    String urlString = hostUrl + m("36", 0x71) + sb.toString();

    // The third argument becomes the value of the single header set in setCommonHeaders.
    return postRequest(
        new URL(urlString),
        data,
        m("68342539202f27303823246465293234347c7b2223322129", 0x63),
        type,
        callback);
  }

  /**
   * Returns the body with its line breaks removed, because readLine strips them, or an error
   * string for any non-200 status. I/O failures propagate as exceptions.
   */
  private static String postRequest(
      URL url, byte[] data, String requestPropertyValue, int type, HeaderCallback callback)
      throws Exception {
    HttpURLConnection conn;
    // Only the branch that casts to HttpsURLConnection gets setTls. Both branches bypass any
    // system proxy.
    if (m("617d616562", 0x27).equals(url.getProtocol())) {
      conn = (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY);
      setTls((HttpsURLConnection) conn, type);
    } else {
      conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
    }

    setCommonHeaders(conn, requestPropertyValue);
    conn.setRequestMethod(m("596c6f74", 0x35));
    // This works because setCommonHeaders already called setDoOutput(true).
    OutputStream out = conn.getOutputStream();
    out.write(data);
    out.flush();

    // getResponseCode sends the request and waits for the reply. A non-200 status returns the
    // message with the code appended.
    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
      String errorMessage = m("4a3914151e13024153121d101c145d19470203160a1408035056191e1450", 0x53) + conn.getResponseCode();
      cn.zenbedex.android.device.Logger.error(errorMessage);
      return errorMessage;
    }
    // Callback failures are swallowed so they never stop the body from being read.
    if (callback != null) {
      try {
        callback.onHeaders(conn.getHeaderFields());
      } catch (Exception ignore) {
      }
    }

    InputStream is = conn.getInputStream();
    BufferedReader reader = new BufferedReader(new InputStreamReader(is, m("7c6d7e2779", 0x2a)));
    StringBuilder sb = new StringBuilder();
    String line;
    while ((line = reader.readLine()) != null) {
      sb.append(line);
    }
    is.close();
    out.close();
    return sb.toString();
  }


  /**
   * Connect and read timeouts both come from SdkConfig.httpTimeout and are in milliseconds.
   */
  protected static void setCommonHeaders(HttpURLConnection conn, String requestPropertyValue) {
    conn.setRequestProperty(m("4a745942495342012175514d", 0x1e), requestPropertyValue);
    conn.setConnectTimeout(SdkConfig.httpTimeout);
    conn.setReadTimeout(SdkConfig.httpTimeout);
    conn.setDoOutput(true);
  }

  /**
   * With type 2 the connection also gets HOSTNAME_VERIFIER, so only hosts that DomainVerifier
   * accepts pass. Every type gets a new TlsSocketFactory whose null key managers, trust managers
   * and random source make SSLContext.init use the installed defaults.
   */
  protected static void setTls(HttpsURLConnection conn, int type){
    TlsSocketFactory factory ;
    if (type == 2) {
      conn.setHostnameVerifier(HOSTNAME_VERIFIER);
      factory = new TlsSocketFactory(null, null, null);
    } else {
      factory = new TlsSocketFactory(null, null, null);
    }
    conn.setSSLSocketFactory(factory);
  }


  /**
   * Called only after a 200 status, and before the body is read.
   */
  public interface HeaderCallback {

    void onHeaders(Map<String, java.util.List<String>> headers);
  }

  /**
   * Wraps the socket factory of its own SSLContext. On each createSocket overload it limits the
   * enabled protocols to TLS_PROTOCOLS when SdkConfig.TLS_ENABLED is true, while the cipher suite
   * queries pass straight through.
   */
  public static class TlsSocketFactory extends SSLSocketFactory {

    private SSLContext sslContext;

    /**
     * If getInstance or init throws, the exception is ignored and sslContext stays null for every
     * later call.
     */
    public TlsSocketFactory(KeyManager[] km, TrustManager[] tm, SecureRandom random) {
      try {
        sslContext = SSLContext.getInstance(m("535a5d", 0x5e));
        sslContext.init(km, tm, random);
      } catch (Exception ignore) {
      }
    }

    /**
     * Works like the outer m but with its own constants: k is XORed with 0x1c and the first byte
     * with 0x07.
     */
    private static String m(String s, int k){
      try{
        int len = s.length() / 2;
        char[] chars = s.toCharArray();
        byte[] b = new byte[len];
        for (int i=0; i<len; i++){
          b[i] = (byte) ("0123456789abcdef".indexOf(chars[i*2]) << 4 | "0123456789abcdef".indexOf(chars[i*2+1]));
        }
        k = k ^ 0x1c;
        b[0] ^= 0x07;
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

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
      // Protocols are set before the socket is returned, so the handshake on first I/O can use
      // only TLS_PROTOCOLS.
      SSLSocket socket = (SSLSocket) sslContext.getSocketFactory()
          .createSocket(s, i);
      if (SdkConfig.TLS_ENABLED) {
        socket.setEnabledProtocols(TLS_PROTOCOLS);
      }
      return socket;
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1)
        throws IOException, UnknownHostException {
      SSLSocket socket = (SSLSocket) sslContext.getSocketFactory().createSocket(s, i, inetAddress, i1);
      if (SdkConfig.TLS_ENABLED) {
        socket.setEnabledProtocols(TLS_PROTOCOLS);
      }
      return socket;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
      SSLSocket socket = (SSLSocket) sslContext.getSocketFactory().createSocket(inetAddress, i);
      if (SdkConfig.TLS_ENABLED) {
        socket.setEnabledProtocols(TLS_PROTOCOLS);
      }
      return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
        throws IOException {
      SSLSocket socket = (SSLSocket) sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort);
      if (SdkConfig.TLS_ENABLED) {
        socket.setEnabledProtocols(TLS_PROTOCOLS);
      }
      return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
      SSLSocket socket1 = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, s, i, b);
      if (SdkConfig.TLS_ENABLED) {
        socket1.setEnabledProtocols(TLS_PROTOCOLS);
      }
      return socket1;
    }

    @Override
    public String[] getDefaultCipherSuites() {
      return sslContext.getSocketFactory().getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
      return sslContext.getSocketFactory().getSupportedCipherSuites();
    }


  }

  /**
   * Reads s as lowercase hex, two characters per byte, and ignores an odd trailing character; any
   * other character gives indexOf -1 and spoils that byte. The first byte is XORed with 0x09, and
   * each later byte becomes the previous result XOR the byte XOR (k ^ 0x46). The bytes are then
   * decoded as UTF-8. An empty s fails on b[0], and that or any other exception prints a trace and
   * returns an empty string.
   */
  private static String m(String s, int k){
    try{
      int len = s.length() / 2;
      char[] chars = s.toCharArray();
      byte[] b = new byte[len];
      for (int i=0; i<len; i++){
        b[i] = (byte) ("0123456789abcdef".indexOf(chars[i*2]) << 4 | "0123456789abcdef".indexOf(chars[i*2+1]));
      }
      k = k ^ 0x46;
      b[0] ^= 0x09;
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
