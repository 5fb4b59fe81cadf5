/*
 * Builds and caches one AES/CBC cipher for decryption and one for encryption, each keyed from the
 * ASCII bytes returned by MD5.GetMD5Code16 for a password and shared through public static fields;
 * FileU uses them to read and write encrypted files.
 */
package cn.selvonia.commons.tools;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherU {
	public static Cipher decrypt;
	public static Cipher encrypt;

	public static Cipher getDecrypt() throws Exception {
		return getDecrypt("com.example.stu");
	}

	public static Cipher getEncrypt() throws Exception {
		return getEncrypt("com.example.stu");
	}

	public static Cipher getDecrypt(String password) throws Exception {
		// The cipher is built only while the field is null, so later calls return the cached
		// instance whatever password they pass.
		if(decrypt==null)
		{
			byte[] pass = MD5.GetMD5Code16(password).getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(pass, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec param = new IvParameterSpec("0102030405060708".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, param);
			decrypt = cipher;
		}
		return decrypt;
	}

	public static Cipher getEncrypt(String password) throws Exception {

		if(encrypt==null)
		{
			byte[] pass = MD5.GetMD5Code16(password).getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(pass, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec param = new IvParameterSpec("0102030405060708".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, param);
			
			encrypt = cipher;
		}
		return encrypt;
	}

}
