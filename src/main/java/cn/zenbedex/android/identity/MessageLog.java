/*
 * Abstract LogSink base that keeps text lines in memory in insertion order and holds a Context and
 * a LogSinkCallback for subclasses. log and logException append lines, and getContent joins them.
 * The header is fixed at null, and the remaining LogSink methods are left to subclasses. Constant
 * strings are stored hex-encoded and rebuilt by decode when the class loads.
 */
package cn.zenbedex.android.identity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageLog implements LogSink {

    private List lines = new ArrayList();
    protected Context context;
    protected LogSinkCallback listener;
    private static final String DEFAULT_TAG = decode("3b021b19160f", 0x6c);

    public MessageLog(Context inContext, LogSinkCallback callback){
        this.context = inContext;
        this.listener = callback;
    }

    @Nullable
    @Override
    public String getHeader(){
        return null;
    }

    @Nullable
    @Override
    public String getContent(){
        StringBuilder sb = new StringBuilder();
        for (String line : (List<String>)lines) {
            sb.append(line);
            sb.append('\n');
        }
        String result = sb.toString();
        // Each line gets a trailing newline, so the result is empty only when no line was ever
        // added; a single empty line still gives "\n" rather than null.
        return TextUtils.isEmpty(result) ? null : result;
    }

    public void logException(Exception e){
        // Stores a fixed decoded prefix followed by the exception's toString.
        lines.add(decode("2926001d0e1f061d1a4f01", 0x6b) + e);
    }

    public void log(String txt) {
        lines.add(txt);
    }

    // Decodes a hex string whose bytes are chained with XOR against the previous byte and a key.
    private static String decode(String input, int temp) {
        try {
            // Each pair of hex digits becomes one byte, so an odd trailing character is ignored.
            // An empty input fails at data[0] and falls through to returning an empty string.
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] data = new byte[length];
            byte delta = (byte) (temp ^ 0x70);
            for (int i = 0; i < length; i++) {
                char c0 = chars[i * 2];
                char c1 = chars[i * 2 + 1];
                data[i] = (byte) ("0123456789abcdef".indexOf(c0) << 4 | "0123456789abcdef".indexOf(c1));
            }
            data[0] = (byte) (data[0] ^ 0x6c);
            byte parent = data[0];
            for (int j = 1; j < length; j++) {
                data[j] = (byte) (parent ^ data[j] ^ delta);
                parent = data[j];
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
