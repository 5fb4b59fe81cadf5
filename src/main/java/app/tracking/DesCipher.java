/*
 * Encrypts a string or byte array with DES in CBC mode with PKCS5 padding, taking both the key and
 * the IV from the key string's bytes in the platform default charset. The output length is the
 * input rounded up to the next multiple of eight bytes, so a 5-byte message gives 8 bytes and an
 * 8-byte message gives 16.
 */
package app.tracking;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    public static byte[] encrypt(String key, String message) throws Exception {
        return encryptBytes(key, message.getBytes());
    }

    public static byte[] encryptBytes(String key, byte[] message) throws Exception {
        try {
            // DESKeySpec uses the first eight bytes and throws if the key has fewer.
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

            // The key bytes double as the CBC initialization vector.
            IvParameterSpec cbcIV = new IvParameterSpec(key.getBytes());
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher instance = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE; init rejects an IV that is not exactly eight bytes
            // long.
            instance.init(1, secretKey, cbcIV);
            return instance.doFinal(message);
        } catch (Exception e) {
            // Wraps every failure in a plain Exception, so callers can't tell key errors from
            // cipher errors by type.
            throw new Exception(e);
        }
    }
}
