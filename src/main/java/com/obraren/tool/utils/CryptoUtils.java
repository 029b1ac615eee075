package com.obraren.tool.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals a report for the server: AES over the text, keyed by the MD5 of the salt and the two
 * user secrets (token and id), as Base64.
 */
public final class CryptoUtils {

    private static final CryptoUtils INSTANCE = new CryptoUtils();

    private CryptoUtils() {
    }

    public static CryptoUtils getInstance() {
        return INSTANCE;
    }

    public String encrypt(String text, String salt, String first, String second) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("MD5")
                .digest((salt + first + second).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
