package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.MessageLog;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Reads identifiers from one row of a content provider; each read opens its own cursor and readRow
 * closes it.
 */
public class ProviderReader extends MessageLog {

    private static final String STRING_1 = decode("234e4643", 47);
    private static final String STRING_2 = decode("27405544464a5c", 60);
    private static final String STRING_3 = decode("346b71656c", 29);
    private static final String STRING_4 = decode("2d575154", 56);
    private static final String STRING_5 = decode("211b1c16", 118);
    private static final String STRING_6 = decode("31797a7f6062796e7e", 30);
    private static final String STRING_7 = decode("214b465d564c5d0952470b4b4504044f4b54481c0f4d52534f0c0658524c404a50504803", 38);
    private static final String STRING_8 = decode("34637c79", 21);

    private boolean initialized;

    public ProviderReader(Context context, LogSinkCallback config) {
        super(context, config);
    }

    @Override
    @Nullable
    public String getFooter() {
        // Returns null without touching the provider until initialized is set.
        if (!initialized) {
            return null;
        }
        return readColumn(decode("2d4f494c", 32));
    }

    @Override
    @Nullable
    public String getBody() {
        if (!initialized) {
            return null;
        }
        return readColumn(decode("3416090c", 96));
    }

    @Override
    @Nullable
    public String getDescription() {
        if (!initialized) {
            return null;
        }
        return readColumn(decode("236a6267", 11));
    }

    @Override
    public boolean isEnabled() {
        Context context = null;
        try {
            // The context comes from a static no-argument method looked up by reflection; any
            // failure leaves it null, and then tracking is reported as not limited.
            Class<?> clazz = Class.forName(decode("237c79656e757e393c62732d1c51646e6c6c6e7e5e4f69647776", 18));
            Method method = clazz.getMethod(decode("2169787f6874654a4e7f637a757d6a62797e", 30));
            method.setAccessible(true);
            context = (Context) method.invoke(null);
        } catch (Throwable e) {
        }
        if (context == null) {
            return false;
        }
        return isLimited(context);
    }

    @Override
    public void setExecutor(ScheduledThreadPoolExecutor executor) {
        listener.accept(this);
    }

    private String readColumn(String columnName) {
        Cursor cursor = null;

        try {
            Uri uri = Uri.parse(decode("21272a313a2031653e2b6727296868232738247063213e3f23606a343e202c263c3c246f", 74));
            // The column name is passed as the only selection argument; if the query throws,
            // cursor stays null and readRow turns that into a null value.
            cursor = context.getContentResolver().query(uri, null, null, new String[]{columnName}, null);
        } catch (Throwable e) {
        }

        ProbeResult result = readRow(cursor);
        if (result == null) {
            return null;
        }
        return result.value;
    }

    private ProbeResult readRow(Cursor cursor) {
        ProbeResult result = new ProbeResult();
        // A null or already closed cursor yields null rather than an empty result.
        if (cursor == null) {
            return null;
        } else if (cursor.isClosed()) {
            return null;
        } else {
            try {
                // Only the first row is read.
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(decode("3473697d74", 5));
                if (index < 0) {
                    log(decode("3462786c6579727f74682d6969656b", 20));
                }

                result.value = cursor.getString(index);
                index = cursor.getColumnIndex(decode("2163646e", 14));
                if (index < 0) {
                    log(decode("211512185c501e1318044105050907", 120));
                }

                result.code = cursor.getInt(index);
                index = cursor.getColumnIndex(decode("273e2b3a383422", 66));
                if (index < 0) {
                    log(decode("2743564745495f1a1759545f430642424e40", 63));
                }

                result.time = cursor.getLong(index);
            } catch (Throwable e) {
                // Fields read before the failure are kept, so a partial result is still returned;
                // the finally block closes the cursor either way.
                log(decode("072c0a1704150c1710450b", 112) + e.toString());
            } finally {
                cursor.close();
            }

            return result;
        }
    }

    @Override
    public String getTag() {
        return decode("0f54504f53", 61);
    }

    // Hex-decodes the data, then undoes a chained XOR keyed by the given value.
    private static String decode(String data, int key) {
        try {
            // An odd trailing character is ignored.
            int len2 = data.length() / 2;
            String abcdef = "0123456789abcdef";
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[len2];
            for (int i = 0; i < len2; i++) {
                int pos = i * 2;
                int n1 = abcdef.indexOf(chars[pos]);
                int n2 = abcdef.indexOf(chars[pos + 1]);
                // For example, "ab" gives 10 << 4 | 11, which is 0xab.
                byte b = (byte) (n1 << 4 | n2);
                bytes[i] = b;
            }

            byte mask = (byte) (97 ^ key);
            // The first byte is only XORed with 66; every later byte also mixes in the previously
            // decoded byte, so decoding must run left to right.
            bytes[0] = (byte) (bytes[0] ^ 66);
            byte last = bytes[0];
            for (int i = 1; i < len2; i++) {
                byte b = bytes[i];
                b = (byte) (last ^ b ^ mask);
                bytes[i] = b;
                last = b;
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as an input too short to hold one byte, yields an empty string.
            return "";
        }
    }

    private boolean isLimited(Context context) {
        Uri uri = Uri.parse(decode("21161b000b1100540f1a5616185959121609154152100f0e12515b050f111d170d0d155e", 123));
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{decode("312625203f3d263121", 65)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                String limit = cursor.getString(cursor.getColumnIndex(decode("343a20343d", 76)));
                // True only on an exact match; a null value gives false.
                return decode("72", 85).equals(limit);
            } catch (Throwable e) {
            } finally {
                cursor.close();
            }
        }
        return false;
    }

    // One row read from the provider.
    static class ProbeResult {
        long time;
        int code;
        String value;
    }
}
