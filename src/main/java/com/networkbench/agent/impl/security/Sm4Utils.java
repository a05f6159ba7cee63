/*
 * Wraps SM4 symmetric encryption in ECB mode with PKCS5 padding, building each cipher in getCipher
 * from a raw key with a new Bouncy Castle provider. Keys come from generateKey and are passed
 * around as lowercase hex produced by toHex; the hex-facing methods decode the key and the data
 * with Bouncy Castle's Hex before calling encrypt or decrypt. encrypt, decrypt, generateKey and
 * matchesCipher throw on failure, while encryptSafe, decryptToString, decryptHex and encryptToHex
 * catch the failure and return null or an empty string.
 */
package com.networkbench.agent.impl.security;

import org.bouncycastle.util.encoders.Hex;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Sm4Utils {
    public static final String ALGORITHM = "SM4";
    public static final int KEY_SIZE = 128;
    public static final String TRANSFORMATION = "SM4/ECB/PKCS5Padding";
    private static final String CHARSET = "UTF-8";
    private static final char[] HEX_DIGITS =
            new char[] {
                    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
            };

    public static String generateKeyString() throws Exception {
        // Requests 128 bits, which is 16 bytes, and so yields a 32-character lowercase hex string.
        byte[] bytes = generateKey(128);
        return new String(toHex(bytes));
    }
    public static byte[] encrypt(byte[] key, byte[] plainText) throws Exception {
        Cipher cipher = getCipher(TRANSFORMATION, Cipher.ENCRYPT_MODE, key);
        // PKCS5 padding always adds 1 to 16 bytes, so 20 bytes of input give 32 bytes of output,
        // and exactly 16 bytes also give 32 because a full padding block is added.
        return cipher.doFinal(plainText);
    }

    public static String decryptToString(byte[] key, byte[] plainText) {
        try {
            byte[] decryptBytes = decrypt(key, plainText);
            return new String(decryptBytes, CHARSET);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static byte[] decrypt(byte[] key, byte[] cipherText) throws Exception {
        Cipher cipher = getCipher(TRANSFORMATION, Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(cipherText);
    }



    public static char[] toHex(byte[] data) {
        int toDigits = data.length;
        // Two characters per byte, so the shift doubles the length.
        char[] out = new char[toDigits << 1];
        int i = 0;
        for (int j = 0; i < toDigits; i++) {
            // Masking before the shift keeps sign extension out of the index: byte 0xAF (-81)
            // gives high nibble 10, which maps to 'a', and low nibble 15, which maps to 'f'.
            out[(j++)] = HEX_DIGITS[((0xF0 & data[i]) >>> 4)];
            out[(j++)] = HEX_DIGITS[(0xF & data[i])];
        }
        return out;
    }

    public static String decryptHex(String hex,String content){
        // Malformed hex makes Hex.decode throw here, outside the try, so that case reaches the
        // caller instead of returning an empty string.
        byte[] key = Hex.decode(hex);
        byte[] cipherText = Hex.decode(content);
        try {
            byte[] decryptBytes = decrypt(key, cipherText);
            return new String(decryptBytes, CHARSET);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static byte[] generateKey(int keySize) throws Exception {
        KeyGenerator kg = KeyGenerator.getInstance(ALGORITHM, new BouncyCastleProvider());
        kg.init(keySize, new SecureRandom());
        return kg.generateKey().getEncoded();
    }

    private static Cipher getCipher(String type,int mode, byte[] key) throws Exception {
        // A key whose length does not suit SM4 makes cipher init throw, and that exception comes
        // out of encrypt or decrypt.
        Key sm4Key = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(type, new BouncyCastleProvider());
        cipher.init(mode, sm4Key);
        return cipher;
    }

    public static byte[] encryptSafe(byte[] key, byte[] plainText) {
        try {
            return encrypt(key, plainText);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 加密到HEX. */
    public static String encryptToHex(String key, String content) {
        try {
            byte[] keyArr = Hex.decode(key);
            // Encodes the content as UTF-8, the same charset decryptToString and decryptHex use to
            // turn plaintext back into a String.
            byte[] cipherText = encrypt(keyArr, content.getBytes(CHARSET));
            return Hex.toHexString(cipherText);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean matchesCipher(String key, String content,String typeValue)
            throws Exception {
        byte[] keyArr = Hex.decode(key);
        byte[] cipherText = Hex.decode(content);
        byte[] valueText = decrypt(keyArr, cipherText);
        // A match needs the decrypted bytes to equal typeValue's UTF-8 bytes exactly; a decryption
        // failure is thrown rather than reported as false.
        return Arrays.equals(valueText,typeValue.getBytes(CHARSET));
    }
}
