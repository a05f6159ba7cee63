/*
 * Holds one built-in X.509 certificate, parsed from PEM when the singleton is created, and uses it
 * to check other certificates and to encrypt text. Callers get the instance through getInstance;
 * isCertificateValid and verifySignature return false if that certificate failed to parse.
 * parseCertificate strips the PEM armour, decodes the Base64 body and passes the bytes to the
 * X.509 CertificateFactory; any failure is logged and gives null. encryptString turns a
 * certificate's public key into a Bouncy Castle EC key through EcKeyUtils and returns the
 * encrypted bytes as hex.
 */
package com.networkbench.agent.impl.security;

import codec.HexUtils;

import com.networkbench.agent.impl.log.LogFactory;
import com.networkbench.agent.impl.log.LogSink;
import com.networkbench.agent.impl.util.Base64Utils;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.agent.impl.util.crypto.EcEncryptor;
import com.networkbench.agent.impl.util.crypto.verify.EcSignatureVerifier;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;

public class CertificateVerifier {
    private static LogSink LOG = LogFactory.getLog();

    //公钥证书模块
    private static final String PEM_CERTIFICATE =
            "-----BEGIN CERTIFICATE-----\n" +
                    "MIICQDCCAeWgAwIBAgIUEccQ1pQAHHi/b2ls8Z5y8QWCn+MwCgYIKoZIzj0EAwIw\n" +
                    "gZQxCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdCRUlKSU5HMREwDwYDVQQHDAhDSEFP\n" +
                    "WUFORzEiMCAGA1UECgwZQmVpamluZyBOZXR3b3JrQmVuY2ggSW5jLjEMMAoGA1UE\n" +
                    "CwwDREVWMQ0wCwYDVQQDDARBUkNIMR8wHQYJKoZIhvcNAQkBFhBhcmNoQHRpbmd5\n" +
                    "dW4uY29tMB4XDTIxMDcxNjA3NTUwNloXDTMxMDcxNDA3NTUwNlowgZQxCzAJBgNV\n" +
                    "BAYTAkNOMRAwDgYDVQQIDAdCRUlKSU5HMREwDwYDVQQHDAhDSEFPWUFORzEiMCAG\n" +
                    "A1UECgwZQmVpamluZyBOZXR3b3JrQmVuY2ggSW5jLjEMMAoGA1UECwwDREVWMQ0w\n" +
                    "CwYDVQQDDARBUkNIMR8wHQYJKoZIhvcNAQkBFhBhcmNoQHRpbmd5dW4uY29tMFkw\n" +
                    "EwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEhyEn2tgeg99EHANIEJood9CMqxn2sO1C\n" +
                    "fKviQFOqsY2xyHpKy803ZMpMrnGNzHVdhE5nYuiwhTCyrmEyAfXEnKMTMBEwDwYD\n" +
                    "VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEA9ynsJejokMdc7w/BI6Lx\n" +
                    "z55TSnloc1i6X1FMdfyK1p8CIQCYAsABkPu8Z4QsSTl/iiYH0oT8Kayot451Ot4e\n" +
                    "Ef02xw==\n" +
                    "-----END CERTIFICATE-----\n";//公钥证书

    /**
     * Created eagerly when the class loads, so the certificate is parsed once. It is declared
     * after LOG, so static initialisation order gives parseCertificate a logger if parsing fails,
     * and a failure leaves certificate null while the class stays loaded.
     */
    private static CertificateVerifier INSTANCE = new CertificateVerifier();

    private X509Certificate certificate;

    private CertificateVerifier() {
        certificate = parseCertificate(PEM_CERTIFICATE);
    }

    public static CertificateVerifier getInstance() {
        return INSTANCE;
    }

    private InputStream pemToStream(String pemCert) {
        if (StringUtils.isEmpty(pemCert)) {
            // An empty PEM throws here, and parseCertificate catches it and returns null.
            throw new IllegalArgumentException("convertPemCert is error");
        }
        // Only the exact armour strings are removed; the body's newlines remain in the text passed
        // to Base64Utils.decode.
        String tmp = pemCert.replace("-----BEGIN CERTIFICATE-----\n", "");
        String cleanCert = tmp.replace("-----END CERTIFICATE-----", "");

        byte[] decoded = Base64Utils.decode(cleanCert);

        InputStream targetStream = new ByteArrayInputStream(decoded);

        return targetStream;
    }

    /**
     * 判断证书是否在有效期
     */
    public boolean isCertificateValid() {
        if (certificate != null) {
            // checkValidity compares against the current time, so the result can change from one
            // call to the next.
            return isWithinValidity(this.certificate);
        }
        return false;
    }

    public boolean isPemValid(String pemCert) {
        // A PEM that fails to parse gives null, which isWithinValidity reports as false.
        return isWithinValidity(parseCertificate(pemCert));
    }

    /**
     * 验证数字证书对应的私钥是否与内置证书的私钥也签名的
     */
    public boolean verifySignature(X509Certificate cert) {
        if (this.certificate != null && cert != null) {
            // Parses the built-in certificate's encoded public key again through EcKeyUtils to get
            // a Bouncy Castle key, then passes it with cert to EcSignatureVerifier.verify.
            return EcSignatureVerifier.verify((BCECPublicKey) EcKeyUtils.parsePublicKey(this.certificate.getPublicKey().getEncoded()), cert);
        }
        return false;
    }

    public boolean isWithinValidity(X509Certificate cert) {
        if (cert == null) {
            return false;
        }
        try {
            // Throws if the current time is before notBefore or after notAfter; both cases end as
            // false.
            cert.checkValidity();
            return true;
        } catch (CertificateExpiredException | CertificateNotYetValidException e) {
        }
        return false;
    }

    public String encryptString(X509Certificate cert, String content) {
        try {
            LOG.log("encryptString called");
            // getBytes with no charset argument uses the platform default charset.
            byte[] data = content.getBytes();
            // A null cert, null content or any encryption failure lands in the catch and returns
            // an empty string.
            byte[] encryptedData = EcEncryptor.encrypt((BCECPublicKey) EcKeyUtils.parsePublicKey(cert.getPublicKey().getEncoded()), data);
            return HexUtils.encodeHex(encryptedData);
        } catch (Throwable e) {
            LOG.log("encryptString error:", e);
        }
        return "";
    }

    public X509Certificate parseCertificate(String pemCert) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream certInputStream = pemToStream(pemCert);
            // A CertificateException means the bytes are not a readable X.509 certificate. Other
            // failures, such as the empty-PEM IllegalArgumentException or bad Base64, reach the
            // second catch, and both cases return null.
            X509Certificate certificate = (X509Certificate) cf.generateCertificate(certInputStream);
            certInputStream.close();
            return certificate;
        } catch (CertificateException e) {
            LOG.log("getCertificate error:", e);
        } catch (Throwable e) {
            LOG.log("getCertificate ioException:", e);
        }
        return null;
    }

}
