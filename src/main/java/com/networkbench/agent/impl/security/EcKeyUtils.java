/*
 * Generates elliptic-curve key pairs and turns Base64 or raw encoded keys back into key objects,
 * creating a new Bouncy Castle provider on each call. generateKeyPairStrings encodes keys as
 * Base64 without line breaks, and the string parsers decode with the same flag, so its output can
 * be passed straight back: element 0 to parsePublicKey (X.509 form) and element 1 to
 * parsePrivateKey (PKCS#8 form). The parsers catch every failure and return null instead of
 * throwing.
 */
package com.networkbench.agent.impl.security;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EcKeyUtils {

    /**
     * Returns a two-element array: index 0 holds the public key and index 1 the private key, each
     * in its standard encoding as unwrapped Base64. An exception reaches the caller if the
     * provider cannot build a generator for the named curve.
     */
    public static String[] generateKeyPairStrings() throws Exception {
        SecureRandom random = new SecureRandom();
        ECGenParameterSpec g = new ECGenParameterSpec("sm2p256v1");
        String[] keyPairStrings = new String[2];

        // 使用 BouncyCastle 提供者生成椭圆曲线密钥对
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
        keyPairGenerator.initialize(g);
        // The second call supplies the explicit SecureRandom, and the generator uses the settings
        // from this last initialisation.
        keyPairGenerator.initialize(g, random);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        Key privateKey = keyPair.getPrivate();
        Key publicKey = keyPair.getPublic();

        keyPairStrings[0] = new String(Base64.encode(publicKey.getEncoded(), Base64.NO_WRAP));
        keyPairStrings[1] = new String(Base64.encode(privateKey.getEncoded(), Base64.NO_WRAP));
        return keyPairStrings;
    }
    // 将编码后的密钥转换为 PrivateKey 对象
    public static PrivateKey parsePrivateKey(String key) {
        try {
            // Expects PKCS#8 bytes. Bad Base64, a key in another format or a null string all land
            // in the catch below and produce a null result.
            PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP));
            KeyFactory keyFactory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            PrivateKey targetPrivateKey = keyFactory.generatePrivate(privateKeySpec);
            return targetPrivateKey;
        } catch (Throwable e) {
        }
        return null;
    }

    // 将编码后的密钥转换为 PublicKey 对象
    public static PublicKey parsePublicKey(String key) {
        try {
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP));
            KeyFactory keyFactory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            PublicKey targetPublicKey = keyFactory.generatePublic(publicKeySpec);
            return targetPublicKey;
        } catch (Throwable e) {
        }
        return null;
    }

    // 将编码后的密钥转换为 PublicKey 对象
    public static PublicKey parsePublicKey(byte[] key) {
        try {
            // Works like the String overload but skips the Base64 step, for callers that already
            // hold encoded bytes, such as a certificate's public key.
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(key);
            KeyFactory keyFactory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            PublicKey targetPublicKey = keyFactory.generatePublic(publicKeySpec);
            return targetPublicKey;
        } catch (Throwable e) {
        }
        return null;
    }
}
