/*
 * Reads this probe's identifier values from fixed content-provider URIs and from system
 * properties, returning null whenever a lookup fails. getBody, getDescription and getFooter each
 * pass a decoded key to queryProvider, which maps the key to a URI and reads the first row.
 * getHeader and isEnabled read properties through IdRegistry instead. Every literal string is
 * stored as hex and turned back into text at run time by decode.
 */
package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.env.IdRegistry;
import cn.zenbedex.android.identity.MessageLog;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ProviderProbe extends MessageLog {

    private static final String IDENTIFIER_TEXT = decode("39515c474c564713485d11515f1e054242441c054643003a70697f404442505c4a003b705c5647405252514a6670163d535550", 27);
    private static final String EXTRA_TEXT = decode("3b474f4a", 1);
    private static final String AAID_TEXT = decode("397c716a617b6a3e65703c7c7233286f6f6931286b6e2d175d44526d696f7d71672d165d717b6a6d7f7f7c674b5d3b0967787d6b", 54);
    private static final String VAID_TEXT = decode("3938352e253f2e7a2134783836776c2b2b2d756c2f2a6953190016292d2b393523695219353f2e293b3b38230f197f5a343c392f", 114);
    private static final String SUPPORTED_TEXT = decode("2c415b4f46", 16);
    private static final String ENV_TEXT = decode("355d5b5e", 21);
    private static final String SOURCE_TEXT = decode("0d120b09061f", 74);
    private static final String SUFFIX_TEXT = decode("2c1e0104", 79);


    public ProviderProbe(Context context, LogSinkCallback registry) {
        super(context, registry);
    }

    @Override
    public String getTag() {
        return decode("0c4f4f49",  22);
    }


    private String queryRaw(String key) {
        return queryProvider(key, "");
    }


    /**
     * Returns the value column of the first row for the given key. It returns null if the key is
     * unknown, the query throws or gives no cursor, the cursor is empty, or the column read fails.
     * The suffix is ignored for the first key and appended to the URI for the other two, so
     * queryRaw's empty suffix changes nothing for the first.
     */
    private String queryProvider(String key, String suffix) {
        // Each known key selects its own content URI; the last two take the suffix
        String uriString;
        if (key.equals(decode("35232520", 107))) {
            uriString = decode("39141902091302560d1854141a5b4007070159400306457f352c3a05010715190f457e35191302051717140f23355378161015", 94);
        } else if (key.equals(decode("3b2f2722", 105))) {
            uriString = decode("39313c272c362773283d71313f7e652222247c652623605a10091f202422303c2a605b103c3627203232312a061076533d353026", 123) + suffix;
        } else if (key.equals(decode("2c6d7277", 60))) {
            uriString = decode("392a273c372d3c6833266a2a24657e39393f677e3d387b410b12043b3f392b27317b400b272d3c3b29292a311d0b6d5f312e2b3d", 96) + suffix;
        } else {
            // An unknown key is logged and yields null without touching the resolver.
            log(decode("1979545b5a400f1d524140511f12561f0f56524e", 29));
            return null;
        }
        Uri uri = Uri.parse(uriString);
        Cursor cursor = null;
        // Any exception from the resolver is swallowed and leaves cursor null, which falls through
        // to the null return below.
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable ignored) {
        }
        // Only the first row is read: on a fresh cursor moveToNext moves to position 0, and it
        // returns false when the cursor is empty.
        if (cursor != null && cursor.moveToNext()) {
            try {
                // If the column is absent, getColumnIndex returns -1 and getString throws, which
                // lands in the catch below and logs the class name with the exception.
                return cursor.getString(cursor.getColumnIndex(decode("2c617b6f66", 48)));
            } catch (Throwable t) {
                log(decode("1f3b0c11115e5b130107425e1b0809010b054b4f000d161d07162a3b1a100f161f1b5e450b42", 74)
                        + getClass().getSimpleName() + decode("504331170a1908110a0d5816", 74) + t);
                decode("0d4a53515e47", 18);
                decode("3f37", 108);
            } finally {
                // The finally closes the cursor on both the return and the exception path, and the
                // else branch below closes an empty one, so no cursor is left open.
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return null;
    }


    private String readEnvValue() {
        return IdRegistry.getProperty(decode("28174b521515134b4b165752191d0b100c0b", 76));
    }


    /**
     * Fixed suffix that getDescription and getFooter append to their provider URIs.
     */
    private String getKeySuffix() {
        return decode("6b050406070001030a", 66);
    }


    @Override
    public boolean isEnabled() {
        try {
            // The probe counts as enabled only when this property equals one fixed decoded value.
            // A null property compares false, and any exception from the lookup also yields false.
            String status = IdRegistry.getProperty(decode("2a3133253e3e237e792e2e796329252f3e392b2b28333f296e792221243b39223525", 98));
            return decode("6b",  54).equals(status);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String getBody() {
        return queryRaw(decode("35414742", 9));
    }

    @Override
    @Nullable
    public String getHeader() {
        // The property value is passed through unchanged, so callers must allow for null.
        return readEnvValue();
    }

    @Override
    public String getDescription() {
        return queryProvider(decode("3b383035",  126), getKeySuffix());
    }

    @Override
    public String getFooter() {
        return queryProvider(decode("2c736c69",  34), getKeySuffix());
    }

    @Override
    public void setExecutor(ScheduledThreadPoolExecutor executor) {
        // The executor is not used: this probe reports itself to the inherited listener at once,
        // and values come later from the getters' own synchronous lookups.
        listener.accept(this);
    }

    /**
     * Each pair of lowercase hex digits becomes one byte, the first byte is XORed with 90, and
     * each later byte is XORed with the previous decoded byte and with mask ^ 70, then the bytes
     * are read as UTF-8. For example, "4142" with mask 70 gives m = 0, byte 0 = 0x41 ^ 0x5A =
     * 0x1B, byte 1 = 0x1B ^ 0x42 ^ 0 = 0x59. A trailing odd digit is ignored, and any other
     * character gives -1 from indexOf and corrupts its byte.
     */
    private static String decode(String hex, int mask) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; ++i) {
                out[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4)
                        | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            int m = mask ^ 70;
            out[0] = (byte) (out[0] ^ 90);
            byte prev = out[0];
            for (int j = 1; j < len; ++j) {
                int cur = out[j];
                out[j] = (byte) (prev ^ cur ^ m);
                prev = out[j];
            }
            return new String(out, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
