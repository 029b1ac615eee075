package clear.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's HTTP client: posts the request bytes with the added headers and returns the response
 * body on status 200, else null with the status (or the time-out) reported through the arrays.
 */
public class NetClient {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public NetClient(Context context) {
    }

    public void addHeader(String name, String value, boolean replace) {
        if (replace || !headers.containsKey(name)) {
            headers.put(name, value);
        }
    }

    public byte[] request(String url, byte[] data, int timeoutMillis, boolean[] timedOut, int[] status) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && !h.getKey().isEmpty()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                if (data != null) {
                    out.write(data);
                }
            }
            status[0] = conn.getResponseCode();
            if (status[0] != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    body.write(buf, 0, n);
                }
                return body.toByteArray();
            }
        } catch (SocketTimeoutException e) {
            timedOut[0] = true;
            return null;
        } catch (Exception e) {
            status[0] = 500;
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
