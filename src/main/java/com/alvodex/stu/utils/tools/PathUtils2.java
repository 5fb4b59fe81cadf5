package com.alvodex.stu.utils.tools;

import java.io.File;

import com.alvodex.stu.StudentApplication;

public class PathUtils2 {

    public static String getDataDir() { return StudentApplication.getDataRoot() + File.separator + "data"; }
    public static String getFilePath(String name) { return getDataDir() + File.separator + name; }
    public static String getPhotoPath() { return getFilePath("photo.jpg"); }
    public static String getAvatarPath() { return getFilePath("avatar.jpg"); }
}
