/*
 * Produces hex digests of strings: digestHex hashes the text's bytes with a MessageDigest and
 * renders the result as lowercase hex left-padded to 32 characters, and shortDigest keeps the
 * middle 16 characters of that. The algorithm and charset names come from hex literals recovered
 * by the private decode helper.
 */
package cn.zenbedex.android.bugly.codec;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * Takes characters 8 through 23 of the padded digest, 16 in all, so it needs digestHex to
     * return at least 24 characters.
     */
    public static String shortDigest(String input){
        String digestValue = digestHex(input);
        return digestValue.substring(8, 24);
    }

    /**
     * BigInteger drops leading zero digits, so the decoded prefix is prepended and the method
     * recurses until the length is exactly 32.
     */
    private static String leftPad32(String hex) {
        if(hex.length() == 32) {
            return hex;
        }
        String s = decode("64", 115)+ hex;
        return leftPad32(s);

    }

    public static String digestHex(String s) {
        String hex = "";
        try {
            MessageDigest m = MessageDigest.getInstance(decode("196f17", 72));
            m.reset();
            m.update(s.getBytes(decode("01485b225c", 103)));
            byte[] digest = m.digest();
            // Signum 1 reads the digest as a non-negative number, so a first byte of 0x80 or more
            // gives no minus sign.
            BigInteger bigInt = new BigInteger(1, digest);
            hex = bigInt.toString(16);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        }
        return leftPad32(hex);
    }

    // Hex-decodes the literal and undoes its chained XOR.
    private static String decode(String hexString, int key) {
        try {
            byte[] btArray = new byte[hexString.length() / 2];
            char[] chars = hexString.toCharArray();
            for (int i = 0; i < btArray.length; i++) {
                int off = i * 2;
                btArray[i] = (byte) (("0123456789abcdef".indexOf(chars[off]) << 4) | "0123456789abcdef"
                        .indexOf(chars[off + 1]));
            }
            // Same chained scheme with key^46 and a first byte XORed with 84, so each class's
            // literals need that class's own helper.
            byte k = (byte) (key ^ 46);
            btArray[0] ^= 84;
            byte prev = btArray[0];
            for (int i = 1; i < btArray.length; i++) {
                btArray[i] ^= prev ^ k;
                prev = btArray[i];
            }
            return new String(btArray, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
