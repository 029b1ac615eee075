/*
 * Reads files in several ways: raw bytes, the first 1024 bytes as text, whole text with two
 * patterns removed, or lines matched against keys into a map. It also keeps a shared cache of the
 * lines of a per-process file and writes text files that it then makes readable to all. Charset
 * names, patterns and paths are stored as hex strings and turned back by unscramble at each call.
 * Failures come back as null, an empty value or false, never as an exception. getProcessLines
 * fills the cache once, and clearProcessLines empties it so that the next call reads the file
 * again.
 */
package cn.zenbedex.android.core.env;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

import cn.zenbedex.android.bugly.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileUtils {

    /**
     * Shared cache owned by getProcessLines and handed out as the live list, not a copy. Being
     * copy-on-write, a caller iterating it sees a snapshot even while clearProcessLines or a
     * refill changes it.
     */
    private static final List processLines = new CopyOnWriteArrayList();

    public static void clearProcessLines() {
        if (processLines != null) {
            processLines.clear();
        }
    }

    /**
     * Copies in 4096-byte blocks. On any exception the bytes gathered so far are returned, so a
     * file that cannot be opened gives an empty array rather than null.
     */
    public static byte[] readFileBytes(String path) {
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int length;
        try {
            inputStream = new FileInputStream(path);
            byte[] buffer = new byte[4096];
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
        } finally {
            StringDecoder.closeQuietly(inputStream);
            StringDecoder.closeQuietly(outputStream);
        }
        return outputStream.toByteArray();
    }

    /**
     * Makes a single read of at most 1024 bytes, so longer files yield only their opening chunk.
     * Returns null for a missing, unreadable or empty file (read gives -1) and on any exception.
     */
    public static String readFirstChunk(File file) {
        FileInputStream fis = null;
        String line = null;
        try {
            if (!file.exists() || !file.canRead()) {
                return null;
            }
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int length = fis.read(buffer);
            fis.close();
            if (length == -1) {
                return null;
            }
            line = new String(buffer, 0, length, unscramble("78283b623c", 79));
            return line;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e2) {
            }
        }
    }

    /**
     * Returns null when the file is missing or unreadable or on error, and "" for a zero-byte
     * file. Otherwise it decodes the whole file and strips the matches of two patterns.
     */
    public static String readFileText(String file) {
        File f = new File(file);
        FileInputStream fis = null;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        int length;

        if (!f.exists() || !f.canRead()) {
            return null; // 文件不存在或不可读
        }

        try {
            fis = new FileInputStream(f);
            byte[] buffer = new byte[1024];
            while ((length = fis.read(buffer)) != -1) {
                byteStream.write(buffer, 0, length);
            }

            byte[] chunks = byteStream.toByteArray();
            if (chunks == null || chunks.length == 0) {
                return ""; // 空文件
            }

            String line = new String(chunks, unscramble("7817045d03", 112));

            // replaceAll treats each unscrambled string as a regular expression and deletes every
            // match. The first pattern is removed before the second.
            line = line.replaceAll(unscramble("515f", 11), "");
            line = line.replaceAll(unscramble("2d", 14), "");

            return line;

        } catch (Exception e) {
            return null; // 读取异常
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e2) {
            }
            try {
                byteStream.close();
            } catch (IOException e2) {
            }
        }
    }

    // 十六进制解码后，以 key 与前一个已解密字节逐字节异或
    private static String unscramble(String source, int key) {
        try {
            // Each byte takes two hex characters, so a trailing odd character is ignored. An empty
            // source makes outputBuf empty, outputBuf[0] then throws, and the catch returns "".
            int requiredSize = source.length() / 2;
            char[] charSource = source.toCharArray();
            byte[] outputBuf = new byte[requiredSize];
            for (int i = 0; i < requiredSize; i++) {
                outputBuf[i] =
                        (byte)
                                ("0123456789abcdef".indexOf(charSource[i * 2]) << 4
                                        | "0123456789abcdef".indexOf(charSource[i * 2 + 1]));
            }
            final int xor1 = 102;
            final int xor2 = 13;
            // Example with the invented input "4a41" and key 0: the bytes are 0x4a and 0x41, and
            // keyByte is 0^102 = 0x66. Byte 0 becomes 0x4a^0x0d = 0x47, and byte 1 becomes
            // 0x47^0x41^0x66 = 0x60.
            byte keyByte = (byte) (key ^ xor1);
            outputBuf[0] ^= xor2;
            byte buf1 = outputBuf[0];
            for (int i = 1; i < outputBuf.length; i++) {
                outputBuf[i] = (byte) (buf1 ^ outputBuf[i] ^ keyByte);
                buf1 = outputBuf[i];
            }
            return new String(outputBuf, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A non-empty cache is returned at once. Otherwise a path is formatted from a pattern and the
     * current pid, and up to 10240 lines are appended. If the read fails or finds nothing, the
     * list stays empty and the next call tries again.
     */
    public static List getProcessLines() {
        if (processLines.size() > 0) {
            return processLines;
        }
        BufferedReader br = null;
        try {
            String processFileName =
                    String.format(
                            Locale.US,
                            unscramble("225e031c0d4d0b404a430d1002", 103),
                            android.os.Process.myPid());
            br = new BufferedReader(new FileReader(processFileName));

            String line;
            int lineCount = 0;
            // readLine runs before the count test, so once 10240 lines are stored, one more line
            // is read and then dropped.
            while ((line = br.readLine()) != null && lineCount < 10240) {
                processLines.add(line);
                lineCount++;
            }
        } catch (Throwable e) {
        } finally {
            StringDecoder.closeQuietly(br);
        }

        return processLines;
    }

    /**
     * With a blank delimiter, each key found as a substring of a line maps to that whole line, and
     * later lines overwrite earlier ones. For example, with key "ab", the lines "xaby" then "abz"
     * leave ab→"abz". Otherwise the trimmed first segment must equal a key, and the trimmed second
     * segment becomes its value. An exception returns whatever was collected up to that point.
     */
    public static Map readMatchingLines(String path, List keys, String delimiter) {
        Map resultMap = new HashMap();

        if (path == null || keys == null || !(new File(path).exists())) {
            return resultMap; // 文件路径或 keys 不合法
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(
                    new InputStreamReader(new FileInputStream(path), unscramble("7826356c32", 65))
            );

            String line;
            while ((line = br.readLine()) != null) {
                if (ProbeUtils.isBlank(delimiter)) { // 按包含关系匹配 key，保存整行
                    for (String k : (List<String>) keys) {
                        if (line.contains(k)) {
                            resultMap.put(k, line);
                        }
                    }
                } else { // 按分隔符拆分，首段为 key，第二段为值
                    List segments = ProbeUtils.split(line, delimiter);
                    if (segments.isEmpty()) continue;

                    String firstSegment = ((String) segments.get(0)).trim();
                    if (firstSegment.length() == 0) continue;

                    if (keys.contains(firstSegment)) {
                        // A line whose key matches but has no second segment adds nothing, so an
                        // earlier value for that key is kept.
                        if (segments.size() > 1) {
                            resultMap.put(firstSegment, ((String) segments.get(1)).trim());
                        }
                    }
                }
            }

            // Setting br to null after closing keeps the finally block from closing it a second
            // time.
            br.close();
            br = null;

        } catch (Exception e) {
            // 忽略异常
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                // 忽略
            }
        }

        return resultMap;
    }

    /**
     * Returns false if the file stays unwritable, if content is null or on any exception.
     * Otherwise it writes the bytes in an unscrambled charset and then tries to make the file
     * readable by everyone.
     */
    public static boolean writeFile(File file, String content) {
        FileOutputStream fos = null;
        try {
            File f = new File(file.toString());
            if (!f.exists()) {
                f.createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            fos = new FileOutputStream(file);
            if (content == null) {
                return false;
            }

            fos.write(content.getBytes(unscramble("78392a732d", 94)));
            // At SDK 9 or above, File.setReadable(true, false) grants read to all users. If that
            // reports failure on Lollipop or later, chmod sets owner, group and other read bits
            // only, and an ErrnoException from chmod leads to false.
            if (cn.zenbedex.android.readphone.compat.DeviceCompat.isSdkAtLeast(9)) {
                if (!file.setReadable(true, false)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Os.chmod(file.getAbsolutePath(), OsConstants.S_IRUSR | OsConstants.S_IRGRP | OsConstants.S_IROTH);
                }
            } else {
                // Below SDK 9, the method is looked up by an unscrambled name taking two boolean
                // parameters and is invoked with true and false.
                Method setReadable = file.getClass().getMethod(unscramble("7e22251203303131373a3d", 82), new Class[]{Boolean.TYPE, Boolean.TYPE});
                setReadable.invoke(file, new Object[]{Boolean.TRUE, Boolean.FALSE});
            }

        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e2) {
            }
        }
        return true;
    }
}
