/*
 * AES helpers that encrypt and decrypt UTF-8 text with a 16-character string key, using
 * AES/ECB/PKCS5Padding and Base64 for the ciphertext. decrypt and encrypt do the work and return
 * null for a null or wrong-length key. The "Quietly" wrappers reject empty input up front, return
 * "" instead, and swallow exceptions.
 */
package com.zaldefen.ulifeplus.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    /**
     * Pads the value with zeros to at least 16 digits, so 42 becomes "0000000000000042".
     */
    public static String formatZeroPadded(long repInt) {
        return String.format("%016d", repInt);
    }

    public static String decrypt(String repName, String seedStr) {
        if (seedStr == null) {
            return null;
        }
        Cipher cipher;
        byte[] encrypted;
        try {
                // Only a key of exactly 16 characters is accepted. When every character is ASCII
                // this gives the 16 bytes that an AES-128 key needs.
                if (seedStr.length() != 16)
                {
                    return null;
                }
                byte[] seed = seedStr.getBytes("UTF-8");
                SecretKeySpec skeySpec = new SecretKeySpec(seed, "AES");
                cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                // The input is Base64 text, so it is decoded to raw ciphertext before decryption.
                encrypted = Base64.decode(repName.getBytes("UTF-8"), Base64.DEFAULT);
            } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // This second try block covers the doFinal step, where a wrong key or bad padding fails.
        // It returns null without logging, unlike the setup failures above.
        try {
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String repName, String seedStr) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (seedStr == null) {
            return null;
        }
        if (seedStr.length() != 16) {
            return null;
        }
        byte[] seed = seedStr.getBytes("UTF-8");
        SecretKeySpec skeySpec = new SecretKeySpec(seed, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // The ciphertext is Base64-encoded with DEFAULT flags, which can insert line breaks.
        // decrypt accepts them when it decodes with the same flags.
        return new String(Base64.encode(cipher.doFinal(repName.getBytes("UTF-8")), Base64.DEFAULT), "UTF-8");
    }

    /**
     * Returns "" for empty input or an empty key. Other failures still come back as null from
     * decrypt, because decrypt catches its own exceptions.
     */
    public static String decryptQuietly(String toDecrypt, String key) {
        if (TextUtils.isEmpty(toDecrypt) || TextUtils.isEmpty(key)) {
            return "";
        }

        try {
            return decrypt(toDecrypt, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns "" for empty input or on an exception. A key that is not 16 characters yields null
     * from encrypt instead.
     */
    public static String encryptQuietly(String toEncrypt, String key) {
        if (TextUtils.isEmpty(toEncrypt) || TextUtils.isEmpty(key)) {
            return "";
        }

        try {
            return encrypt(toEncrypt, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
