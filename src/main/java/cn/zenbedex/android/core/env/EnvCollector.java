/*
 * Runs several runtime environment checks and merges their non-empty results into one JSON array
 * string. getEnvInfo, called on the shared singleton, stores the application context and then
 * calls collectFileInfo, a native helper for an identifier, collectReflectInfo and, on API 26 and
 * above, collectDataDirInfo. Each check returns a JSONObject or null. Every class name, field
 * name, JSON key and format string they use is produced at runtime by the static decode helper.
 * collectFileInfo depends on readVersion, which derives a number from a file's contents.
 */
package cn.zenbedex.android.core.env;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采集环境风险
 */
public class EnvCollector {

    /**
     * Holds the application context from the latest getEnvInfo call; because the instance is
     * shared, concurrent callers overwrite each other's value.
     */
    private Context context;
    /**
     * Created eagerly and returned by getInstance; the private constructor keeps this the only
     * instance.
     */
    private static final EnvCollector INSTANCE = new EnvCollector();

    private EnvCollector() {
    }

    /**
     * 反射检测
     */
    private JSONObject collectReflectInfo() {
        // Resolves a class and a no-arg method on it, reads a static field from a second class
        // chosen by SDK level, invokes the method on that value, then invokes a no-arg method on
        // the result. It records result class names that differ from expected names, and the
        // handler class when the first result is a Proxy. It returns null when the setup lookups
        // fail and may otherwise return an empty object.
        Class<?> clazzReflection, clazzGasMask;
        Method methodSaveIndex, methodArrayIndex;
        try {
            clazzReflection = Class.forName(decode("4502071b100b0047560c10084f70370a0406041c160c", 56));
            methodSaveIndex = clazzReflection.getDeclaredMethod(decode("432a39", 29));
        } catch (Throwable e) {
            clazzReflection = null;
            methodSaveIndex = null;
        }
        // If either lookup fails, the check returns null rather than an empty object.
        if (clazzReflection == null || methodSaveIndex == null) {
            return null;
        }

        Object objectGasMask = null;
        // API 26 and above read a different class and field than older versions; both paths pass
        // the Class as the receiver, which Field.get ignores for a static field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                clazzGasMask = Class.forName(decode("451a1f030813185f5a04154b7a3702080a0a081821391a1a131702", 32));
                Field fieldMelbourne = clazzGasMask.getDeclaredField(decode("6d7d5762686a6a687841597a7a737762544f727c7e7c646e74", 64));
                fieldMelbourne.setAccessible(true);
                objectGasMask = fieldMelbourne.get(clazzGasMask);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                clazzGasMask = Class.forName(decode("4532372b203b3077722c3d63521f2a2022222030091132323b3f2a01122820222e", 8));
                Field fieldGasMaskInstance = clazzGasMask.getDeclaredField(decode("4361634145565b5a", 119));
                fieldGasMaskInstance.setAccessible(true);
                objectGasMask = fieldGasMaskInstance.get(clazzGasMask);
            } catch (Exception e) {
                objectGasMask = null;
            }
        }

        // Without the static value there is nothing to invoke the method on.
        if (objectGasMask == null) {
            return null;
        }

        //检测标识1
        Object objectMebourne = null;
        try {
            // A failure leaves this null, which also skips the second lookup and the proxy check
            // below.
            objectMebourne = methodSaveIndex.invoke(objectGasMask);
        } catch (Exception e) {
            objectMebourne = null;
        }

        //检测标识2
        Object objectPerth = null;
        Class<?> clazzMebourne = objectMebourne != null ? objectMebourne.getClass() : null;
        if (clazzMebourne != null) {
            try {
                methodArrayIndex = clazzMebourne.getDeclaredMethod(decode("4506253f131e1503", 33));
                objectPerth = methodArrayIndex.invoke(objectMebourne);
            } catch (Throwable e) {
                objectPerth = null;
            }
        }

        //检测标识3
        Class<?> clazzPerth = objectPerth != null ? objectPerth.getClass() : null;

        //检测标识4
        String strClassLoader = null;
        // A Proxy instance routes its calls through an InvocationHandler, so the handler's class
        // name is recorded.
        if (objectMebourne instanceof Proxy) {
            try {
                Object objectHandler = Proxy.getInvocationHandler(objectMebourne);
                Class<?> clazzHandler = objectHandler.getClass();
                strClassLoader = clazzHandler.getName();
            } catch (Throwable e) {
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // A name is stored only when it differs from the decoded expected name, so matching
            // results add no key and getEnvInfo drops the empty object.
            if (clazzMebourne != null && !decode("4556534f445f5413164859073e517b4e44464644546d7556565f5b4e0f2e7e584e1f2d7b444e58", 108).equals(clazzMebourne.getName())) {
                jsonObject.put(decode("5769747a787a626872", 70), clazzMebourne.getName());
            }

            if (clazzPerth != null && !decode("455e5b474c575c1b104d0c3d7a565b504673734c4650", 100).equals(clazzPerth.getName())) {
                jsonObject.put(decode("466569646f79", 91), clazzPerth.getName());
            }

            if (strClassLoader != null) {
                jsonObject.put(decode("4c363035373628", 10), strClassLoader);
            }
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * 检测目录中是否可写
     *
     * @param dataDir 应用程序的data目录
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private JSONObject collectDataDirInfo(String dataDir) {
        // Opens a new file in the given directory, reads the descriptor's int field by reflection,
        // resolves the symbolic link at a path formatted with that number, and compares the link's
        // last segment with the file name.
        JSONObject jsonObject = new JSONObject();
        FileOutputStream fileOutputStream = null;
        String filePath = "";
        try {
            String fileName = decode("502b00102a2d3c", 14);
            filePath = dataDir + File.separator + fileName;
            fileOutputStream = new FileOutputStream(filePath);
            FileDescriptor fileDescriptor = fileOutputStream.getFD();
            Class<?> clazz = fileDescriptor.getClass();
            Field field = clazz.getDeclaredField(decode("4043545253595b46595f", 119));
            field.setAccessible(true);
            // If the private field is absent, the exception goes to the catch and its message
            // becomes the result.
            int fd = (Integer) field.get(fileDescriptor);
            Path path = Paths.get(String.format(Locale.US, decode("0b603d2233736329363576763d74357e", 10), fd));
            Path linkedPath = Files.readSymbolicLink(path);
            String linkFilePath = linkedPath.toString();
            // The suffix keeps its leading separator; for example, "/a/b/name" gives "/name",
            // which is compared with separator plus fileName.
            int index = linkFilePath.lastIndexOf(File.separator);
            String suffix = linkFilePath.substring(index);
            if (!suffix.equals(File.separator + fileName)) {
                // A mismatch means the descriptor resolves to a file with a different last
                // segment; both names go into the value.
                jsonObject.put(decode("422d", 26), decode("62545133234128", 105) + File.separator + fileName + decode("040e7c0068", 55) + linkFilePath.substring(index));
            } else {
                // On a match, the file name in the resolved path is replaced with a decoded
                // string; a readable result yields a fixed marker, an unreadable one yields null
                // so the check contributes nothing.
                String linkFileDir = linkFilePath.replace(fileName, decode("0a11", 36));
                File file = new File(linkFileDir);
                if (file.canRead()) {
                    jsonObject.put(decode("4202", 53), decode("62626771", 85));
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            // Failures are reported as the exception message under their own key instead of making
            // the result null.
            e.printStackTrace();
            try {
                jsonObject.put(decode("426b5253", 92), e.getMessage());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        } finally {
            // 关闭失败时不删除临时文件
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                // filePath is still empty if the failure came before it was built, so no deletion
                // is attempted then.
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    /**
     * Returns null unless readVersion gives a value, the native helper returns a non-empty list,
     * and more than one matching entry exists on disk.
     */
    private static JSONObject collectFileInfo() {
        JSONObject jsonObject = new JSONObject();
        String version = readVersion();
        if (version == null || version.length() == 0) {
            return null;
        }

        String exposedFiles = (String) HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(34, new Object[]{0});
        if (TextUtils.isEmpty(exposedFiles)) {
            return null;
        }
        // The native result is a delimited string, split here on a decoded separator.
        String[] arrFiles = exposedFiles.split(decode("2e", 115));
        if (arrFiles == null || arrFiles.length <= 0) {
            return null;
        }
        int count = 0;
        for (int i = 0; i < arrFiles.length; i++) {
            String strFileName = arrFiles[i];
            // For entries containing the version, the text after the last decoded separator is
            // kept; an index of 0 or less keeps the whole entry, and an index of 5 keeps text from
            // position 6.
            if (strFileName.contains(version)) {
                int index = arrFiles[i].lastIndexOf(decode("04", 110));
                strFileName = arrFiles[i].substring(index <= 0 ? 0 : index + 1, arrFiles[i].length());

                // The extracted name is placed into a decoded format to build the path whose
                // existence is tested.
                File file = new File(String.format(Locale.US, decode("0b387666663d387666663d7925", 70), strFileName));
                if (file.exists()) {
                    try {
                        jsonObject.put(decode("423d372a2325", 7), version);
                        // Keys carry the loop index i, not count, so matches at entries 0 and 3
                        // produce keys ending in 0 and 3.
                        jsonObject.put(decode("4771777c724446773e", 79) + i, file.getAbsolutePath());
                        jsonObject.put(decode("47747279774143723b", 74) + i + decode("047d34363a74", 4), arrFiles[i]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    count++;
                }
            }
        }

        // At least two existing files are required; a single hit returns null.
        return count > 1 ? jsonObject : null;
    }

    private static String readVersion() {
        // The file's text is searched for the last occurrences of two decoded markers, and the
        // text between them is kept.
        String strUserID = new String(FileUtils.readFileBytes(decode("0b0c514e5f1f0f455a591a1f57464e4956", 102)));
        if (strUserID.length() == 0) {
            return null;
        }
        int startIndex = strUserID.lastIndexOf(decode("512d3c", 4));
        int endIndex = strUserID.lastIndexOf(decode("0b337561", 89));
        if (startIndex < 0) {
            return null;
        }
        // Starts four characters past the first marker; if the second marker is missing or at 0,
        // the slice runs to the end.
        String tmp = strUserID.substring(startIndex + 4, endIndex <= 0 ? strUserID.length() : endIndex);
        try {
            String s_id = tmp.replaceAll(decode("2e", 1), "");
            // The digit check does not stop Integer.valueOf overflowing on long digit strings;
            // that exception is caught and null is returned.
            if (isNumeric(s_id)) {
                int id = Integer.valueOf(s_id);
                // The number is reduced by 10000 before formatting; for example, digits "10057"
                // give 57.
                return String.format(Locale.US, decode("51052f7e0401", 117), id - 10000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static EnvCollector getInstance() {
        return INSTANCE;
    }

    /**
     * Parses hex two characters per byte using a lowercase-only table, XORs the first byte with
     * 0x24, then sets each later byte to the previous output XOR the raw byte XOR sd reduced to a
     * byte after XOR with 0x35, and reads the result as UTF-8. For example, sd 1 chains with 0x34.
     * Uppercase or non-hex characters make indexOf return -1 and corrupt the byte; empty input
     * throws on bytes[0] and returns "".
     */
    private static String decode(String value, int sd) {
        try {
            final String key = "0123456789abcdef";
            byte bytes[] = new byte[value.length() / 2];
            char[] hex = value.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) ((key.indexOf(hex[2 * i]) << 4) | (key.indexOf(hex[2 * i + 1])));
            }
            sd = (byte) (0x35 ^ sd);
            bytes[0] = (byte) (bytes[0] ^ 0x24);
            byte pre = bytes[0];
            for (int i = 1; i < bytes.length; i++) {
                pre = (byte) (pre ^ bytes[i] ^ sd);
                bytes[i] = pre;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits, which Integer.valueOf parses as
            // well.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the JSON array string, or null when every check is absent, the array ends up empty,
     * or any exception such as a JSONException occurs.
     */
    public String getEnvInfo(Context context) {
        this.context = context.getApplicationContext();
        try {
            //文件是否暴露检测
            JSONObject objFile = collectFileInfo();
            // The native helper call with these arguments supplies an identifier string, wrapped
            // under its own key below.
            String strUserID = (String) HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(25, new Object[]{1});
            JSONObject objUserID = new JSONObject();
            //检测反射攻击
            JSONObject objReflect = collectReflectInfo();
            //检测data数据目录的可读写状态
            JSONObject objDataDir = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                objDataDir = collectDataDirInfo(this.context.getApplicationInfo().dataDir);
            }
            objUserID.put(decode("4743454e406779526c624013", 125), strUserID);

            // objUserID itself is always built, so the identifier string decides whether it
            // counts.
            if (objFile == null && strUserID == null && objReflect == null && objDataDir == null) {
                return null;
            }

            JSONArray jsonArray = new JSONArray();
            if (objFile != null && objFile.length() != 0) {
                jsonArray.put(objFile);
            }

            if (strUserID != null && strUserID.length() != 0) {
                jsonArray.put(objUserID);
            }

            if (objReflect != null && objReflect.length() != 0) {
                jsonArray.put(objReflect);
            }

            if(objDataDir != null && objDataDir.length() != 0) {
                jsonArray.put(objDataDir);
            }

            // Reached when the checks returned only empty objects.
            if (jsonArray.length() == 0) {
                return null;
            }

            return jsonArray.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
