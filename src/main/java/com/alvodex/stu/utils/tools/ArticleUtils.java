package com.alvodex.stu.utils.tools;

import android.util.Base64;

import com.alvodex.stu.CommApplication;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.util.FilePaths;
import cn.selvonia.commons.tools.PreferenceU;

public class ArticleUtils {
    public static boolean reportDisabled = false;
    public static boolean statsDisabled = false;
    public static boolean skipTracking = false;
    private static JSONObject modules = new JSONObject();

    public static String toTitle(String courseId) {
        try {
            String path = new String(Base64.decode(courseId, Base64.URL_SAFE), StandardCharsets.UTF_8);
            return FilenameUtils.getBaseName(path);
        } catch (IllegalArgumentException e) {
            return courseId;
        }
    }

    public static void prepareCourse(String courseId) {
        try {
            modules = new JSONObject(FileHelper.readString(FilePaths.getCourseDirFor(courseId) + "/modules.json"));
        } catch (Exception e) {
            modules = new JSONObject();
        }
    }

    private static boolean hasModule(String courseId, String name) { return modules.has(name); }

    public static boolean hasLearning(String courseId) { return hasModule(courseId, "learning"); }
    public static boolean hasWordPractice(String courseId) { return hasModule(courseId, "word"); }
    public static boolean hasFillBlanks(String courseId) { return hasModule(courseId, "fillblanks"); }
    public static boolean hasDictation(String courseId) { return hasModule(courseId, "dictation"); }
    public static boolean hasListenTest(String courseId) { return hasModule(courseId, "listen"); }
    public static boolean hasExamTest(String courseId) { return hasModule(courseId, "exam"); }

    public static boolean hasUpdate(String catalogId, String lastModified) {
        PreferenceU prefs = PreferenceU.getInstance(CommApplication.getAppContext());
        return !String.valueOf(lastModified).equals(prefs.getString("catalog_modified_" + catalogId, ""));
    }

    public static String extractText(String moduleJson) { return JsonUtils2.getValue(moduleJson, "text"); }
    public static String getText(String moduleJson) { return extractText(moduleJson); }
    public static String formatText(String text) { return text == null ? "" : text.trim(); }
}
