package app.net;

import java.io.File;

import app.util.Md5Util;
import app.util.StoragePaths;

public class RecordPaths {

    public static String getMp4Path(String name) {
        return StoragePaths.getInstance().getVideoDir() + File.separator + Md5Util.md5Upper(name) + ".mp4";
    }

    public static String getMp4PathForName(String name) { return getMp4Path(name); }
    public static String getMp3Path(String name) { return AudioPaths.getMp3PathByName(name); }
    public static String getRecordFilePath() { return AudioPaths.getRawMp3Path(); }
}
