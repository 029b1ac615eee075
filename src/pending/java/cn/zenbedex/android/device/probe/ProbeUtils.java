package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.device.crypto.AesCipher;
import cn.zenbedex.android.device.util.Document;
import cn.zenbedex.android.device.util.EnvUtils;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.device.Logger;
import cn.zenbedex.android.storage.prefs.SettingStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class ProbeUtils {

    static Map counts;

    private static String  deviceIds;

    public static String getDeviceIds() {
        return deviceIds;
    }

    /**
     * An empty stored string is turned into null so callers treat it as absent.
     */
    private static String readSetting(Context context) {
        String id = SettingStore.read(context, decode("5a184146070d040312514c054116", 31), "");
        if (id.equals(""))
            return null;
        else
            return id;
    }

    // Encrypts the value with the key HelperJNI returns for the given slot
    private static String encrypt(int flag, String value) {
        if (value == null) return null;
        String key = (String) HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(3, new Object[]{flag});
        if (key == null) return null;

        try {
            byte[] encrypted = AesCipher.encrypt(value.getBytes(decode("5b26356c32", 48)), key.getBytes(decode("5b16055c02", 0)));
            return new String(encrypted, decode("5b56451c42", 64));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Key lookup comes before the content check, so a missing key returns null without setting a
     * failure bit.
     */
    private static String decrypt(int flag, String content) {
        String key = (String) HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(3, new Object[]{flag});
        if (key == null) return null;

        if (TextUtils.isEmpty(content)) return null;
        try {
            byte[] decrypted = AesCipher.decrypt(content.getBytes(decode("5b60732a74", 118)), key.getBytes(decode("5b3d2e7729", 43)));
            return new String(decrypted, decode("5b77643d63", 97));
        } catch (Throwable e) {
            Logger.log(Logger.Tag.DECRYPT_FAILED, e.getMessage());
            // Slot 1 sets 0x20 and slot 2 sets 0x40, separate from the missing-value bits 0x2 and
            // 0x4.
            failureFlags = failureFlags | (0x10 << flag);
            return null;
        }
    }

    private static void saveValue(Context context, String value) {
        SettingStore.write(context, decode("5a025b5c1d171e19084b561f5b0c", 5), value);
    }

    /**
     * A fresh random UUID is passed through HelperJNI and its result is returned unchanged.
     */
    private static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return (String) HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(2, new Object[]{uuid});
    }

    private static String readIdFile(Context context) {
        File idFile = new File(context.getFilesDir().getAbsolutePath(), decode("000f451c4b", 66));
        return Document.readToTextFile(idFile);
    }

    private static void saveUuid(Context context, String value) {
        File dir = new File(context.getFilesDir().getAbsolutePath(), decode("002a60396e", 103));
        Document.writeToTextFile(dir, value);
    }

    private static int failureFlags;

    static int getFailureFlags() {
        return failureFlags;
    }

    /**
     * Reads the id stored in the settings and the one stored in the files directory.
     * When EnvUtils.tryEqual reports so, a new id is generated; otherwise the first id
     * ordered by ValueOrderComparator is used. The chosen id is saved back in the background.
     */
    public static String generateDeviceId(Context context) {
        // Bits are rebuilt on every call: 1 and 2 mean a stored value was missing, 0x10<<slot
        // means decryption failed, 9 and 10 mean a stored id differs from the chosen one.
        failureFlags = 0;
        // Slot 0 is never filled, so indices 1 and 2 match the slot numbers passed to decrypt and
        // used in the flag bits.
        String[] encryptedIds = new String[3];
        String[] encryptedCollections = new String[]{"", readSetting(context), readIdFile(context)};
        for (int i = 1; i < 3; i++) {
            if (encryptedCollections[i] == null || encryptedCollections[i].length() == 0) {
                failureFlags = failureFlags | (0x1 << i);
            }
        }
        encryptedIds[1] = decrypt(1, encryptedCollections[1]);
        encryptedIds[2] = decrypt(2, encryptedCollections[2]);

        // EnvUtils.tryEqual receives all three slots, including the always-null slot 0.
        if (EnvUtils.tryEqual(encryptedIds)) {
            String uuid = generateUuid();
            Thread thread = new Thread(new IdSaver(context, uuid));
            thread.setName(decode("5a29333b3123296d", 37));
            thread.start();
            return uuid;
        } else {
            // Replaced on each call, so counts only ever reflects the latest read.
            counts = new HashMap<String, Integer>();
            for (int i = 0; i < 3; i++) {
                String eachId = encryptedIds[i];
                // Empty ids and one fixed decoded value are not counted as candidates.
                if (TextUtils.isEmpty(eachId)) continue;
                if (decode("4077756c", 123).equals(eachId)) continue;
                int count = counts.containsKey(eachId) ? ((Integer) counts.get(eachId)) + 1 : 1;
                counts.put(eachId, count);
            }
            // The comparator alone decides which counted id comes first; firstKey picks that one.
            TreeMap id2post = new TreeMap(new ValueOrderComparator());
            id2post.putAll(counts);
            String the1sID = (String) id2post.firstKey();
            // Saving runs off the calling thread, so the id is returned before it is written back.
            Thread thread = new Thread(new IdSaver(context, the1sID));
            thread.setName(decode("5a6f757d77656f2b", 99));
            thread.start();

            if (encryptedIds[1] != null) {
                if (!the1sID.equals(encryptedIds[1])) {
                    failureFlags = failureFlags | (0x1 << 9);
                }
            }
            if (encryptedIds[2] != null) {
                if (!the1sID.equals(encryptedIds[2])) {
                    failureFlags = failureFlags | (0x1 << 10);
                }
            }

            // Gives settings id, separator, file id; a side that is missing stays blank but the
            // separator is always present.
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(encryptedIds[1])) {
            } else {
                sb.append(encryptedIds[1]);
            }
            sb.append(decode("0d", 48));
            if (TextUtils.isEmpty(encryptedIds[2])) {
            } else {
                sb.append(encryptedIds[2]);
            }
            deviceIds = sb.toString();
            return the1sID;
        }
    }


    static class IdSaver implements Runnable {
        private Context context;
        private String id;

        IdSaver(Context context, String id) {
            this.id = id;
            this.context = context;
        }

        @Override
        public void run() {
            // Any failure is swallowed, so a failed save never reaches the caller and does not
            // stop the id from being returned.
            try {
                saveValue(context, encrypt(1, id));
                saveUuid(context, encrypt(2, id));
            } catch (Exception e) {
            }
        }
    }

    // Hex-decodes the string, then undoes the chained XOR with the salt
    private static String decode(String encoded, int salt) {
        try {
            // An odd trailing character is ignored. Empty input fails at bytes[0] and falls
            // through to "".
            int len = encoded.length() / 2;
            char chs[] = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(chs[i * 2])) << 4) | ("0123456789abcdef".indexOf(chs[i * 2 + 1])));
            }
            // Only the low byte is used: salt 48 gives 0x30^0x17 = 0x27, salt 0 gives 0x17.
            byte bSalt = (byte) (salt ^ 0x17);
            bytes[0] = (byte) (0x2e ^ bytes[0]);
            byte last = bytes[0];
            for (int i = 1; i < len; i++) {
                // Each byte depends on the one decoded before it, so bytes must be processed in
                // order.
                bytes[i] = (byte) (last ^ bytes[i] ^ bSalt);
                last = bytes[i];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



}
