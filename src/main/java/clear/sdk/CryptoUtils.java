/*
 * Static helpers that generate a 128-bit secret key, encrypt with an X.509-encoded public key, run
 * a symmetric cipher in either direction, hex-encode the output of a native digest, and run a
 * native string cipher. None of these methods let an exception escape: the byte-array methods
 * return null on failure and the string methods return "". encryptNative and decryptNative pass
 * the key string through decodeBytes and then call the same native routine with direction 0 or 1.
 * The two are inverses: one produces hex text and the other parses it back, so text from one feeds
 * the other.
 */
package clear.sdk;

import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;
import com.obraren.step_obraren.StringDecoder;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * The algorithm comes from a decoded name; the method returns null if that algorithm is
     * unknown or any step throws.
     */
    public static byte[] generateAesKey() {
        byte[] key = null;

        try {
            String algorithm = StringDecoder.decode("");

            KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm);
            keyGenerator.init(128);

            key = keyGenerator.generateKey().getEncoded();
        } catch (Exception e) {
        }

        return key;
    }

    /**
     * key must be an X.509-encoded public key; data goes through a single doFinal call, and a
     * malformed key, an unknown algorithm or a cipher error all yield null.
     */
    public static byte[] rsaEncrypt(byte[] data, byte[] key) {
        byte[] encrypted = null;

        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);

            KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            encrypted = cipher.doFinal(data);
        } catch (Exception e) {
        }

        return encrypted;
    }

    /**
     * Returns the hex text of whatever HashUtils.nativeDigest returns for arr, so the string
     * cannot be turned back into arr.
     */
    public static String encodeBytes(byte[] arr) {
        byte[] hash = decodeBytes(arr);
        String encoded = HexUtils.toHex(hash);

        return encoded;
    }

    public static byte[] decodeBytes(byte[] arr) {
        byte[] digest = HashUtils.nativeDigest(arr);

        return digest;
    }

    /**
     * mode is a Cipher constant such as ENCRYPT_MODE or DECRYPT_MODE; the same key bytes serve
     * both as the key and as the IV, and any failure returns null.
     */
    public static byte[] aesCipher(byte[] arr, byte[] key, int mode) {
        byte[] result = null;

        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decode(""));

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            AlgorithmParameterSpec paramSpec = new IvParameterSpec(key);

            cipher.init(mode, keySpec, paramSpec);
            result = cipher.doFinal(arr);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Null or empty data returns "" without reading key; otherwise a null key throws inside the
     * try and also ends with "".
     */
    public static String encryptNative(String data, String key) {
        String encrypted = "";

        try {
            if (!TextUtils.isEmpty(data)) {
                // Uses the platform default charset, which decryptNative relies on when it
                // rebuilds the string.
                byte[] originalBytes = data.getBytes();
                byte[] keyBytes = key.getBytes();

                byte[] processedKey = decodeBytes(keyBytes);
                // Direction 0 is the one this method uses; decryptNative passes 1 with an
                // identically derived key.
                byte[] encryptedBytes = NativeFuncsImpl.f40010(processedKey, 0,
                        originalBytes, 0, originalBytes.length);

                encrypted = HexUtils.toHex(encryptedBytes);
            }
        } catch (Throwable ex) {
        }

        return encrypted;
    }

    /**
     * Returns "" when fromHex gives null or any Throwable occurs, so a wrong key and bad input
     * cannot be told apart from an empty result.
     */
    public static String decryptNative(String data, String key) {
        String decrypted = "";

        try {
            byte[] encryptedBytes = HexUtils.fromHex(data);

            if (encryptedBytes != null) {
                byte[] keyBytes = key.getBytes();
                byte[] processedKey = decodeBytes(keyBytes);

                byte[] decryptedBytes = NativeFuncsImpl.f40010(processedKey, 1,
                        encryptedBytes, 0, encryptedBytes.length);

                // Decodes with the platform default charset, matching data.getBytes() in
                // encryptNative.
                decrypted = new String(decryptedBytes);
            }
        } catch (Throwable ex) {
        }

        return decrypted;
    }
}
