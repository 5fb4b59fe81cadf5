package com.alvodex.stu.utils.tools;

import java.io.File;
import java.util.List;

import com.alvodex.stu.model.BasePreferenceModel;

import app.util.AppCache;
import app.util.StoragePaths;

public class FileUtils {

    public static String getLocalFilePath(String relative) {
        return StoragePaths.getInstance().getFilesPath() + File.separator + "staticres" + File.separator + relative;
    }

    public static String getLocalUri(String relative) { return "file://" + getLocalFilePath(relative); }
    public static String getLocalPath(String url) { return AppCache.getSaveFilePath(url); }
    public static String resolvePath(String url) { return AppCache.getSaveFilePath(url); }
    public static String getCoverPath(String cover) { return AppCache.getSaveFilePath(cover); }
    public static String getDefaultAvatarPath() { return AppCache.getDefaultFigureUri(); }
    public static String getDefaultAvatarUrl() { return AppCache.getDefaultFigureUri(); }
    public static String getDefaultCoverPath() { return AppCache.getDefaultCoverUri(); }
    public static String getImageUrl(String figure) { return AppCache.getSmallPictureUrl(figure); }
    public static List<BasePreferenceModel> getModels() { return AppCache.loadGoalList(); }
}
