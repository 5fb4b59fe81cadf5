package app.util;

import android.content.Context;
import android.os.Environment;

import cn.selvonia.commons.tools.FileU;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtil {
    public static String readDataFromFile(String filePath) {
        return FileU.readDataFromFile(filePath);
    }

    public static boolean writeDataToFile(String filename, String data) {
        return FileU.writeDataToFile(filename, data);
    }

    public static boolean writeDataToFile(String filename, InputStream is) {
        return FileU.writeDataToFile(filename, is);
    }

    public static boolean writeStreamToFile(String filename, InputStream is) {
        return FileU.writeStreamToFile(filename, is);
    }

    public static String getSavePath(String key) {
        return FileU.getSavePath(key);
    }

    public static boolean isExist(String path) {
        return FileU.isExist(path);
    }

    public static boolean ifNotExistCreateFile(String filename) {
        return FileU.ifNotExistCreateFile(filename);
    }

    public static boolean exists(String relativePath) {
        return new File(StoragePaths.getInstance().getFilesPath() + relativePath).exists();
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean fileExists(Context context, String assetName) {
        return assetExists(context, assetName);
    }

    public static boolean assetExists(Context context, String assetName) {
        try (InputStream is = context.getAssets().open(assetName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(File src, String dest) {
        try {
            File to = new File(dest);
            FileU.ifNotExistCreateDir(to.getParent());
            Files.copy(src.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(String src, String dest) {
        return copyFile(new File(src), dest);
    }

    public static long getFileSize(String path) {
        return new File(path).length();
    }

    public static int getDownloadPercent(String path) {
        return new File(path).length() > 0 ? 100 : 0;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardMounted() {
        return isExternalStorageMounted();
    }

    public static boolean hasSdCard() {
        return isExternalStorageMounted();
    }

    public static boolean prepareCache(String path) {
        return FileU.ifNotExistCreateDir(path);
    }

    public static void ensureAudioPath() {
        StoragePaths.getInstance().getAudioDir().mkdirs();
    }

    public static void resetTempDir() {
        File temp = new File(StoragePaths.getInstance().getFilesDir(), "temp");
        FileU.deleteFile(temp);
        temp.mkdirs();
    }

    public static void zipFolder(String srcPath, String destPath) {
        File src = new File(srcPath);
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(destPath))) {
            zip(zos, src, src.getName());
        } catch (IOException e) {
            e.printStackTrace();
            new File(destPath).delete();
        }
    }

    private static void zip(ZipOutputStream zos, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null)
                for (File f : files) zip(zos, f, name + "/" + f.getName());
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) zos.write(buf, 0, n);
        }
        zos.closeEntry();
    }
}
