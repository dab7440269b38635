package com.cydedor.common.crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digest and keyed encryption for passwords and request signatures. Both give upper-case hex and
 * are deterministic, so the server can derive the same values; encrypt(data, key) can be undone
 * with the key.
 */
public final class Encryptor {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    // MD5 digest of the UTF-8 text.
    public static String encrypt(String text) {
        return toHex(md5(text.getBytes(UTF_8)));
    }

    // AES/ECB with the MD5 of the key as the 128-bit cipher key.
    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(key.getBytes(UTF_8)), "AES"));
            return toHex(cipher.doFinal(data.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
