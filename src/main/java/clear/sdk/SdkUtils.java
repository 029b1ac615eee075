/*
 * Static helpers for reading bundled assets, internal files and system state; most of them swallow
 * failures and return null, an empty value, zero or false instead of throwing. openCachedStream
 * ties several together: copyAssetToFile and copyStreamToFile seed internal storage from assets,
 * and readInternalFileLong and readAssetLong read companion version files through readLongLine
 * before one copy is opened. The only shared state is a reflective Method cached by
 * checkAppOpPermission and a public NumberFormat configured once in the static initializer. The
 * stream wrappers hand input to native inflater classes and return null if construction fails.
 */
package clear.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;

import com.obraren.step_obraren.StringDecoder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SdkUtils {
    /**
     * Looked up on the first successful call and then reused, so the reflective method search runs
     * only once per process.
     */
    private static Method checkOpMethod;
    /**
     * Shared, mutable formatter using the default locale; with at most two fraction digits,
     * 3.14159 formats as 3.14 where the locale uses a period.
     */
    public static NumberFormat numberFormat;

    static {
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * Returns the intent that registerReceiver reports, or null when there is none or registration
     * throws.
     */
    public static Intent registerReceiverQuietly(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        Intent rs = null;
        try {
            rs = context.registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
        return rs;
    }

    public static String decodeBase64(String params) {
        // Null or empty input gives "" without decoding; otherwise flags 0 means default Base64
        // decoding, and the bytes become a string in the platform default charset.
        return TextUtils.isEmpty(params) ? "" : new String(Base64.decode(params, 0));
    }

    // Scans a compiled XML asset for the first tag whose first attribute matches and returns its second attribute.
    public static String findXmlAttribute(Context context, String asset_file, String tag_name, String att_name) {
        // Returns null when no tag matches or anything throws; the finally block closes the parser
        // on both paths.
        AssetManager assetManager = context.getAssets();
        XmlResourceParser xmlParser = null;
        String att_value = null;

        try {
            xmlParser = assetManager.openXmlResourceParser(StringDecoder.decode("") + asset_file + StringDecoder.decode(""));
            // Event type 1 is END_DOCUMENT and 2 is START_TAG, so the loop visits each start tag
            // until the document ends.
            while (xmlParser.getEventType() != 1) {
                if (xmlParser.getEventType() == 2 && xmlParser.getName().equals(tag_name)) {
                    // Only the attribute at index 0 is compared and the attribute at index 1
                    // returned, so attribute order in the XML matters.
                    if (att_name.equals(xmlParser.getAttributeValue(0))) {
                        att_value = xmlParser.getAttributeValue(1);
                        break;
                    }
                }
                xmlParser.next();
            }
        } catch (Exception e) {
        } finally {
            if (xmlParser != null) {
                xmlParser.close();
            }
        }

        return att_value;
    }

    // Reads trimmed lines up to the first empty one, skipping lines with the excluded prefix.
    public static List<String> readLinesSkipComments(Reader reader) {
        List<String> lines = new ArrayList<>();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(reader, 1024);

            String line;
            // readLine returns null at end of stream, and TextUtils.isEmpty treats null as empty,
            // so either end of input or a blank line ends the loop.
            while (!TextUtils.isEmpty((line = bufferedReader.readLine()))) {
                if (!line.startsWith(StringDecoder.decode(""))) {
                    lines.add(line.trim());
                }
            }

            if (lines.size() <= 0) {
                lines = new ArrayList<>(0);
            }
        } catch (Throwable e) {
            // Any failure discards lines already read, so callers get either the complete list or
            // an empty one.
            lines = new ArrayList<>(0);
        } finally {
            try {
                // Throws a NullPointerException if the BufferedReader was never created; the
                // surrounding catch swallows it.
                bufferedReader.close();
            } catch (Exception e) {
            }
        }

        return lines;
    }

    // Queries the operation mode via reflection; mode 0 counts as allowed, mode 3 falls back to a permission check.
    public static boolean checkAppOpPermission(Context context) {
        boolean result = false;

        try {
            Object serviceObj = context.getSystemService(StringDecoder.decode(""));
            Class c = serviceObj.getClass();
            Field opField = c.getDeclaredField(StringDecoder.decode(""));
            // The field is read with a null target, so it must be static; its int value becomes
            // the operation code passed to the checked method.
            int opCode = opField.getInt((Object) null);
            if (checkOpMethod == null) {
                // The cached method must take (int, int, String), matching the opCode, uid and
                // package name passed below.
                checkOpMethod = serviceObj.getClass().getDeclaredMethod(StringDecoder.decode(""), new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            }

            Integer mode = (Integer) checkOpMethod.invoke(serviceObj, new Object[]{Integer.valueOf(opCode), Integer.valueOf(Process.myUid()), context.getPackageName()});
            // Mode 0 (allowed) counts as granted directly; for mode 3 the answer depends on the
            // permission check, where 0 means PERMISSION_GRANTED; any other mode, or any
            // throwable, leaves the result false.
            if (mode.intValue() == 3) {
                boolean granted = context.checkCallingOrSelfPermission(StringDecoder.decode("")) == 0;
                if (granted) {
                    result = true;
                }
            } else if (mode.intValue() == 0) {
                result = true;
            }
        } catch (Throwable e) {
        }

        return result;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * If the stream is empty the line is null and Long.parseLong throws NumberFormatException,
     * which each caller catches and turns into version 0.
     */
    private static long readLongLine(DataInputStream dataStream) throws IOException {
        String line = dataStream.readLine();
        return Long.parseLong(line);
    }

    public static byte[] decodeBytes(String text) {
        return HexUtils.fromHex(text);
    }

    // Copies the asset and its version file to internal storage if missing, then prefers the
    // internal copy unless its version is older than the bundled one.
    public static InputStream openCachedStream(Context context, String name) {
        try {
            // Each file is copied only when absent, so an existing internal copy is never
            // overwritten here, even when it is older than the asset.
            File cachedFile = new UriFile(context.getFilesDir(), name);
            if (!cachedFile.exists()) {
                copyAssetToFile(context, name, cachedFile);
            }

            cachedFile = new UriFile(context.getFilesDir(), name + StringDecoder.decode(""));
            if (!cachedFile.exists()) {
                copyAssetToFile(context, name + StringDecoder.decode(""), cachedFile);
            }
        } catch (Exception e) {
        }

        long internalVersion = readInternalFileLong(context, name);
        long assetVersion = readAssetLong(context, name);
        InputStream inputStream = null;
        // Ties favour the internal copy: with internal version 5 and asset version 7 the asset is
        // opened, with 7 and 7 the internal file; if both version files are missing, both read as
        // 0 and the internal file is tried first.
        if (internalVersion >= assetVersion) {
            try {
                inputStream = context.openFileInput(name);
            } catch (Exception e) {
            }
        }

        // Falls back to the bundled asset when the internal copy is older or cannot be opened;
        // null is returned only if both opens fail.
        if (inputStream == null) {
            try {
                inputStream = context.getAssets().open(name);
            } catch (Exception e) {
            }
        }

        return inputStream;
    }

    public static long readAssetLong(Context context, String name) {
        InputStream inputStream = null;
        long assetVersion;
        try {
            // The version file's name is the asset name plus a fixed suffix, the same suffix
            // readInternalFileLong and openCachedStream append.
            inputStream = context.getAssets().open(name + StringDecoder.decode(""));
            DataInputStream dataStream = new DataInputStream(inputStream);
            assetVersion = readLongLine(dataStream);
            return assetVersion;
        } catch (Exception e) {
            // A missing asset, an empty file or a non-numeric first line all yield 0, which makes
            // any readable internal version win the comparison in openCachedStream.
            assetVersion = 0L;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }

        return assetVersion;
    }

    // Reads up to 256 bytes, stopping at the first zero or end of stream.
    public static String readTextFile() {
        FileInputStream inputStream = null;
        String contents = null;

        try {
            inputStream = FileStreams.openInputStream(StringDecoder.decode(""));
            byte[] buffer = new byte[256];

            int len;
            int value;
            // read() returns -1 at end of stream and 0 for a zero byte, so the test "> 0" stops at
            // either; the length check comes after the read, so one byte past the 256th is
            // consumed and dropped.
            for (len = 0; (value = inputStream.read()) > 0 && len < 256; buffer[len++] = (byte) value) {
            }

            // Returns null when the file is empty, starts with a zero byte, or cannot be opened or
            // decoded.
            if (len > 0) {
                contents = new String(buffer, 0, len, StringDecoder.decode(""));
            }
        } catch (Exception e) {
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }

        return contents;
    }

    public static long readInternalFileLong(Context context, String name) {
        // Stays 0 when the version file is missing or unreadable, so the asset copy is chosen
        // whenever the asset's version is above 0.
        long internalVersion = 0L;
        FileInputStream inputStream = null;

        try {
            inputStream = context.openFileInput(name + StringDecoder.decode(""));
            DataInputStream dataStream = new DataInputStream(inputStream);
            internalVersion = readLongLine(dataStream);
        } catch (Throwable e) {
        } finally {
            closeQuietly(inputStream);
        }

        return internalVersion;
    }

    public static byte[] transformBytes(byte[] data) {
        return CryptoUtils.decodeBytes(data);
    }

    public static void copyAssetToFile(Context context, String assetName, File cachedFile) throws IOException {
        InputStream assetStream = context.getAssets().open(assetName);
        copyStreamToFile(assetStream, cachedFile);
    }

    public static InputStream wrapDecryptedStream(InputStream inputStream, String keyString) {
        InputStream result = null;

        try {
            // The key is converted with the platform default charset, then passed through
            // CryptoUtils.decodeBytes before it reaches the stream.
            result = new NativeInflaterStream(inputStream, transformBytes(keyString.getBytes()));
        } catch (Error e) {
        } catch (Exception e) {
        }

        return result;
    }

    public static InputStream wrapInputStream(InputStream inputStream) {
        InputStream result = null;

        try {
            result = new NativeInflaterInputStream(inputStream);
        } catch (Error e) {
        } catch (Exception e) {
        }

        // Returns null if the native inflater stream cannot be built, including on Error.
        return result;
    }

    public static String encodeToString(byte[] bytes) {
        return HexUtils.toHex(bytes);
    }

    /**
     * Copies in 1 KB chunks and closes both streams in every case, so the caller's input stream is
     * closed too; read and write failures propagate, while close failures are ignored.
     */
    public static void copyStreamToFile(InputStream inputStream, File targetFile) throws IOException {
        FileOutputStream outputStream = null;

        try {
            outputStream = FileStreams.openOutputStream(targetFile);
            byte[] buffer = new byte[1024];

            int readedCount;
            while ((readedCount = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readedCount);
            }

            outputStream.flush();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
