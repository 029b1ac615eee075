/*
 * Computes digests through native MMCleanNativeImpl calls. A byte array goes through a single
 * call. A file is streamed in 1 KB chunks into a native handle that has to be created, fed,
 * finished and released in that order. The hex variants pass the result through HexUtils.toHex,
 * and hashFileToHex returns null when hashing the file fails.
 */
package zenletra.sdk;

import clear.sdk.HexUtils;

import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.NoSuchAlgorithmException;

public class NativeHashUtils {
    /**
     * Null input returns null without reaching native code; otherwise the whole array is passed.
     */
    public static byte[] transformBytes(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        return MMCleanNativeImpl.f19(bArr, 0, bArr.length);
    }

    public static String hashBytesToHex(byte[] bArr) {
        return HexUtils.toHex(transformBytes(bArr));
    }

    public static byte[] hashFile(File file) {
        BufferedInputStream bufferedInputStream = null;
        // Native digest handle: f15 creates it, f16 feeds data, f17 yields the result, f18 releases it
        long handle = 0;
        byte[] bArr = null;
        try {
            handle = MMCleanNativeImpl.f15();
            // A zero handle means no digest could be started. Throwing sends control to the
            // Exception catch, which returns null.
            if (handle == 0) {
                throw new NoSuchAlgorithmException();
            }
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            byte[] bArr2 = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(bArr2);
                if (read != -1) {
                    MMCleanNativeImpl.f16(handle, bArr2, 0, read);
                } else {
                    bufferedInputStream.close();
                    // The result is taken before f18 releases the handle.
                    bArr = MMCleanNativeImpl.f17(handle);
                    if (handle != 0) {
                        MMCleanNativeImpl.f18(handle);
                    }
                    if (bufferedInputStream != null) {
                        try {
                            bufferedInputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    return bArr;
                }
            }
        } catch (Exception e) {
            if (handle != 0) {
                MMCleanNativeImpl.f18(handle);
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception e2) {
                }
            }
            return bArr;
        } catch (Throwable th) {
            if (handle != 0) {
                MMCleanNativeImpl.f18(handle);
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception e3) {
                }
            }
            throw th;
        }
    }

    public static String hashFileToHex(String str) {
        byte[] data = hashFileBytes(str);
        if (data == null) {
            return null;
        }
        return HexUtils.toHex(data);
    }

    public static byte[] hashFileBytes(String str) {
        return hashFile(new File(str));
    }
}
