package com.alvodex.stu.utils.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.util.ImageUtils;

public class ImageFileWriter {

    public static void write(InputStream in) throws IOException {
        File file = new File(PathUtils2.getPhotoPath());
        file.getParentFile().mkdirs();
        ImageUtils.saveStreamToFile(file, in);
    }
}
