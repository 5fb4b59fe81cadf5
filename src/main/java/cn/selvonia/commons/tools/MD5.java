package cn.selvonia.commons.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private static String toHex(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
			chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
		}
		return new String(chars);
	}

	private static MessageDigest digest() {
		try {
			return MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 32位小写MD5
	 */
	public static String GetMD5Code(String text) {
		return toHex(digest().digest(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * 16位MD5(32位的第9到24位)
	 */
	public static String GetMD5Code16(String text) {
		return GetMD5Code(text).substring(8, 24);
	}

	public static String getFileMd5(File file) throws IOException {
		MessageDigest md = digest();
		InputStream is = new FileInputStream(file);
		try {
			byte[] buf = new byte[8192];
			int len;
			while ((len = is.read(buf)) != -1) {
				md.update(buf, 0, len);
			}
		} finally {
			is.close();
		}
		return toHex(md.digest());
	}

	/**
	 * 文件存在且MD5与md5一致(不区分大小写)时返回true
	 */
	public static boolean checkFileMd5(String path, String md5, MD5CallBack callBack) {
		File file = new File(path);
		if (!file.isFile()) {
			if (callBack != null) {
				callBack.message("file not exists: " + path);
			}
			return false;
		}
		try {
			String fileMd5 = getFileMd5(file);
			if (callBack != null) {
				callBack.message(path + " md5=" + fileMd5 + " expected=" + md5);
			}
			return fileMd5.equalsIgnoreCase(md5);
		} catch (IOException e) {
			if (callBack != null) {
				callBack.message("read failed: " + e.getMessage());
			}
			return false;
		}
	}

	public abstract static class LoggingCallback implements MD5CallBack {

		@Override
		public void message(String s) {
			log(s);
		}

		public abstract void log(String msg);
	}
}
