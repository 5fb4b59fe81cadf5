package com.alvodex.stu.utils.tools;

import java.io.File;
import java.io.IOException;

public class FileHelper {

    public static String readString(String path) {
        try {
            return org.apache.commons.io.FileUtils.readFileToString(new File(path), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean delete(File file) {
        return org.apache.commons.io.FileUtils.deleteQuietly(file);
    }

    public static boolean ensureDir(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }
}
