/*
 * Produces a Base64 SHA1WithRSA signature of a string's UTF-8 bytes, using a private key given as
 * Base64-encoded PKCS#8 data.
 */
package app.pay.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    public static final String ALGORITHM_RSA = "RSA";
    public static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    public static final String CHARSET = "UTF-8";

    public static String sign(String data, String privateKeyBase64) {
        try {
            // Any failure, including malformed Base64 for which Base642.decode returns null, is
            // printed and produces null instead of a signature.
            byte[] keyBytes = Base642.decode(privateKeyBase64);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);

            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);

            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKey);
            // The data is signed as UTF-8 bytes, so a verifier must use the same encoding.
            signature.update(data.getBytes(CHARSET));

            byte[] signedBytes = signature.sign();
            return Base642.encode(signedBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
