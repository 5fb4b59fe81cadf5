package app.util;

import com.alvodex.stu.model.CatalogHistory;
import com.alvodex.stu.model.YZSWords;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import java.util.List;

public class CourseHelper extends CourseIntroRepository {
    public static List<YZSWords> filterSilence(List<YZSWords> words) {
        return removeSilenceWords(words);
    }

    public static <T> String getCourseType(T t) { return getCourseTypeV22(t); }
    public static <T> String getType(T t) { return getCourseTypeV22(t); }
    public static <T> String getLessonType(T t) { return getCourseTypeV22(t); }
    public static <T> String getPrepareCourseType(T t) { return getCourseTypeV22(t); }

    public static String getTypeName(String type, boolean bCatalogCondition) {
        return getCourseTypeLabel(type, bCatalogCondition);
    }

    public static String getImageUrl(String cover) {
        return getPublicationUrl(cover);
    }

    public static String getText(JSONObject data) {
        return getTreeOrTextFromJson(data);
    }

    public static String getLevel(CatalogHistory course) {
        return course.getLevel();
    }

    public static String formatLevel(String level, boolean upperCase) {
        String s = StringUtils.replace(level, "_", " ");
        return upperCase ? StringUtils.upperCase(s) : s;
    }

    public static String toLessonId(String courseId) {
        return courseId;
    }

    public static CharSequence formatAnnotation(String annotation) {
        return fromHtml(annotation);
    }
}
