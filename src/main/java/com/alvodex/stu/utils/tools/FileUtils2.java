package com.alvodex.stu.utils.tools;

import java.io.File;
import java.io.IOException;

import app.util.StoragePaths;

public class FileUtils2 {

    public static boolean exists(String relative) {
        return new File(StoragePaths.getInstance().getFilesPath() + relative).exists();
    }

    public static boolean makeDirs(String dir) {
        return new File(dir).mkdirs();
    }

    public static void writeFile(String path, String content) {
        try {
            org.apache.commons.io.FileUtils.writeStringToFile(new File(path), content, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
