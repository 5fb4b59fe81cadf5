/*
 * File helpers built on commons-io FileUtils: creating and recursively deleting files, splitting a
 * key into a two-level storage path, formatting byte counts, and copying strings or streams to
 * files. The encrypted read and write methods wrap streams in CipherInputStream with the shared
 * ciphers from CipherU. Encryption therefore happens while the data is read, and the file holds
 * only ciphertext.
 */
package cn.selvonia.commons.tools;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.CipherInputStream;

public class FileU extends FileUtils {
	/**
	 * An IOException from createNewFile is swallowed, so the caller learns nothing when creation
	 * fails.
	 */
	public static void createFile(File file) {
		if (!file.exists()) {
			try {
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				file.createNewFile();
			} catch (IOException e) {
			}
		}
	}

	public static void deleteFile(File file) {
		if (!file.exists()) {
			return;
		}
		// 目录，需要递归
		if (file.isDirectory()) {
			// listFiles returns null on an I/O error, and in that case the directory and its
			// contents are left untouched.
			File[] files = file.listFiles();
			if (files == null) {
				return;
			}
			for (int i = 0; i < files.length; i++) {
				deleteFile(files[i]);
			}
			file.delete();
		} else {
			// 非目录,先重命名再删除文件
			File to = new File(file.getAbsolutePath() + System.nanoTime());
			file.renameTo(to);
			to.delete();
		}
	}

	/**
	 * 获取元信息存储路径,存储格式是下载的url进行md5 ,比如根据key2342680A16611452A1334346D968373A
	 * 获取到的地址就是 /23/4/ 加上key
	 * 
	 * @param key
	 * @return
	 */
	public static String getSavePath(String key) {
		StringBuilder builder = new StringBuilder();
		// The key needs at least three characters or substring throws; with '/' as the separator,
		// key "ABCDEF" gives "/AB/C/ABCDEF".
		String par1 = key.substring(0, 2);
		String par2 = key.substring(2, 3);
		String file = builder.append(File.separator).append(par1).append(File.separator).append(par2)
				.append(File.separator).toString();
		return file + key;
	}

	/**
	 * 描述:根据path判断文件是否存在,如果不存在的话,执行创建操作
	 * 
	 * @return boolean 是否创建成功 true 创建成功 [参数说明]
	 */
	public static boolean ifNotExistCreateDir(String filename) {
		File file = new File(filename);
		// An existing path returns true even if it is a plain file.
		if (!file.exists()) {
			return file.mkdirs();
		}
		return true;
	}

	/**
	 * 描述:根据path判断文件是否存在,如果不存在的话,执行创建操作
	 * 
	 * @return boolean 是否创建成功 true 创建成功 [参数说明]
	 */
	public static boolean ifNotExistCreateFile(String path, String name) {
		File file = new File(path, name);
		// An existing path counts as success, even if it is a directory.
		if (!file.exists()) {
			try {
				// Checking getParent first lets a bare file name skip directory creation. The
				// mkdirs result is ignored, so a failure there shows up as an IOException from
				// createNewFile and a false result.
				if (file.getParent() != null && !file.getParentFile().exists())
					file.getParentFile().mkdirs();
				return file.createNewFile();
			} catch (IOException e) {
				return false;
			}
		}
		return true;
	}

	public static boolean ifNotExistCreateFile(String filename) {
		File file = new File(filename);
		if (!file.exists()) {
			try {
				if (file.getParent() != null && !file.getParentFile().exists())
					file.getParentFile().mkdirs();
				return file.createNewFile();
			} catch (IOException e) {
				return false;
			}
		}
		return true;
	}

	public static boolean ifNotExistCreateFile(File file) {
		if (!file.exists()) {
			try {
				if (file.getParent() != null && !file.getParentFile().exists())
					file.getParentFile().mkdirs();
				return file.createNewFile();
			} catch (IOException e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isExist(String path) {
		File file = new File(path);
		return file.exists();
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isExist(String path, String name) {
		return new File(path, name).exists();
	}

	/**
	 * 使用AES解密从file中读取数据,并返回
	 * 
	 * @param filePath
	 * @return
	 */
	public static String readDataFromFile(String filePath) {
		FileInputStream is = null;
		CipherInputStream cis = null;
		try {
			is = FileU.openInputStream(new File(filePath));
			cis = new CipherInputStream(is, CipherU.getDecrypt());
			// IOUtils.toString decodes the decrypted bytes with the platform default charset; any
			// failure is printed and yields null.
			return IOUtils.toString(cis);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(cis);
			IOUtils.closeQuietly(is);
		}
		return null;
	}

	/**
	 * 使用AES加密数据并写入file
	 * 
	 * @param
	 * @return
	 */
	public static boolean writeDataToFile(String filename, String data) {
		CipherInputStream cis = null;
		InputStream is = null;
		OutputStream os = null;
		try {
			// openOutputStream creates missing parent directories and truncates an existing file.
			os = FileU.openOutputStream(new File(filename));
			is = IOUtils.toInputStream(data);
			// Reading from cis yields ciphertext, so copyLarge writes the encrypted form of data,
			// encoded with the platform default charset.
			cis = new CipherInputStream(is, CipherU.getEncrypt());
			IOUtils.copyLarge(cis, os);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(cis);
			IOUtils.closeQuietly(os);
		}
		return false;
	}

	public static String convertFileSize(long size) {
		float tmp = 0f;
		String result = null;
		// The unit comes from the largest threshold reached, and values above 100 drop the
		// decimal: 1536 gives "1.5 KB", 153600 gives "150 KB", and exactly 100 MB gives "100.0
		// MB".
		if (size >= 1L * 1024L * 1024L * 1024L) {
			tmp = (float) size / (1024L * 1024L * 1024L);
			result = String.format("%.1f GB", tmp);
		} else if (size >= 1L * 1024L * 1024L) {
			tmp = (float) size / (1024L * 1024L);
			if (tmp > 100) {
				result = String.format("%.0f MB", tmp);
			} else {
				result = String.format("%.1f MB", tmp);
			}
		} else if (size >= 1L * 1024L) {
			tmp = (float) size / 1024L;
			if (tmp > 100) {
				result = String.format("%.0f KB", tmp);
			} else {
				result = String.format("%.1f KB", tmp);
			}
		} else {
			result = String.format("%d B", size);
		}
		return result;
	}

	public static boolean writeStreamToFile(String filename, InputStream is) {

		boolean success = true;

		FileOutputStream outputStream = null;
		try {
			// Returns false without writing when the file neither exists nor can be created;
			// FileOutputStream then truncates any existing content.
			if (ifNotExistCreateFile(filename)) {
				File file = new File(filename);
				outputStream = new FileOutputStream(file);
				IOUtils.copyLarge(is, outputStream);
			} else {
				success = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		} finally {
			IOUtils.closeQuietly(outputStream);
			// The caller's input stream is closed here whether or not the copy succeeds.
			IOUtils.closeQuietly(is);
		}

		return success;
	}

	public static boolean writeStringToFile(String filename, String text) {

		boolean isWritedToFile = true;

		FileOutputStream outputStream = null;
		InputStream source = null;

		try {
			if (ifNotExistCreateFile(filename)) {
				File file = new File(filename);
				outputStream = FileU.openOutputStream(file);
				source = IOUtils.toInputStream(text);
				IOUtils.copyLarge(source, outputStream);
			} else {
				isWritedToFile = false;
			}
		} catch (Exception e) {
			isWritedToFile = false;
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(outputStream);
			IOUtils.closeQuietly(source);
		}

		return isWritedToFile;
	}

	public static boolean writeDataToFile(String filename, InputStream is) {
		boolean success = true;
		CipherInputStream cis = null;
		try {
			// The stream handed to writeStreamToFile yields ciphertext, and that method closes it
			// along with is.
			cis = new CipherInputStream(is, CipherU.getEncrypt());
			success = writeStreamToFile(filename, cis);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		} finally {
			IOUtils.closeQuietly(cis);
			IOUtils.closeQuietly(is);
		}
		return success;

	}

}
