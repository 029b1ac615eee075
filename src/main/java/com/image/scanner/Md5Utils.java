/*
 * Hashes the string's UTF-8 bytes with MD5 and returns the digest as lowercase hex, or logs and
 * returns an empty string when MD5 or UTF-8 is unavailable.
 */
package com.image.scanner;

import com.youth.banner.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

public class Md5Utils {

    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            LogUtils.e("train_service: " + "获取MD5异常" + e);
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // Bytes below 0x10 get a leading zero so each byte yields two hex digits, e.g. 0x0A
            // becomes "0a", keeping the result 32 characters long.
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

}
