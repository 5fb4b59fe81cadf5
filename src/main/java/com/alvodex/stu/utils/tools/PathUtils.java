package com.alvodex.stu.utils.tools;

import java.io.File;

import app.util.StoragePaths;

public class PathUtils {

    public static String getFilePath(String name) { return StoragePaths.getInstance().getFilesPath() + File.separator + name; }
    public static String getScreenshotPath() { return getFilePath("screenshot.png"); }
}
