/*
 * Static helpers that turn course data into values for display and checks. They read per-course
 * files from the directory FilePaths gives for a course ID, and pull text, tree, list and type
 * fields out of model JSON strings and beans. They also strip or count the marker characters used
 * in outline text. Most readers try a newer field before an older one (new_text before text,
 * new_tree before tree, v2 before v1 before plain) and return the first non-empty value. Course
 * type strings are mapped to codes in code and to display names through rule lists re-read from
 * bundled JSON files on every call. Shared state is limited to two public static fields.
 */
package app.util;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ActorsScripts;
import com.alvodex.stu.model.BookCatalog;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.model.CatalogHistory;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseCatalogBean;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseHistoryInfo;
import com.alvodex.stu.model.CourseInfo;
import com.google.gson.reflect.TypeToken;
import com.alvodex.stu.model.CourseIntroduceData;
import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.model.CourseRecommendItem;
import com.alvodex.stu.model.CourseTypeRule;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.IntelligentPaperCourse;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.model.LearningChannel;
import com.alvodex.stu.model.OralTestEnglish;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.ScanCourseInfoTag;
import com.alvodex.stu.model.ScriptSegments;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TermCourseAbilityCourseDetail;
import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.alvodex.stu.model.WordPopup;
import com.alvodex.stu.model.YZSWords;
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean;
import com.alvodex.stu.utils.config.ValueMaps;

import app.content.model.FilterItem;

import app.log.CrashReporter;
import app.model.CourseList;
import app.config.CourseUpdateManager;
import app.config.LearningRecordManager;
import app.config.OralTestResultCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. currentCourse is set by setCurrentCourse and read by getCurrentCourse,
 * but it is public, so code outside these accessors can also replace it.
 */
public class CourseIntroRepository {
    public static CourseInfo currentCourse;
    public static boolean enabled;

    /**
     * Reads the JSON list stored under the "popup" key of notesString and converts each element to
     * a WordPopup, using the type supplied by WordPopupListType.
     */
    public static List<WordPopup> getPopups(String notesString) {
        String key = "popup";

        return (List<WordPopup>) GsonU.getListByKey(notesString, key, new WordPopupListType().getType());

    }

    /**
     * Reads and parses type_convert.json on every call with no caching, so getTypeDisplay and
     * getCourseTypeDisplay pay for a resource read and a parse each time they run.
     */
    public static List<CourseTypeRule> loadCourseTypeConvert() {
        String path = "course/type_convert.json";
        String json = StaticResources.readStaticResourceText(path);
        return (List<CourseTypeRule>) GsonU.convert(json, new CourseTypeRuleListToken2().getType());
    }

    /**
     * The special-character list comes from a config file. The list's order decides which entry
     * wins, and String.replace removes every occurrence of that one entry. Example: with list
     * ["\t", "#"] and input "a#b#c\t", "\t" is checked first and found, so the result is "a#b#c"
     * with both '#' kept.
     */
    public static String removeSpecialCharacters(String jsonStr) {
        String path = "course/bookcatalog/special_character.json";
        String text = StaticResources.readConfigText(path);
        if (StringUtils.isNotEmpty(text)) {
            String[] scList = (String[]) GsonU.convert(text, new StringArrayToken().getType());
            if (StringUtils.isNotEmpty(jsonStr) && scList != null) {
                // only the first special character found is removed
                for (String s : scList) {
                    if (StringUtils.contains(jsonStr, s)) {
                        return jsonStr.replace(s, "");
                    }
                }
            }
        }
        // Reached unchanged when the config text is empty, the input is empty, the config does not
        // convert to an array, or no entry occurs in the input.
        return jsonStr;
    }

    /**
     * Builds a map from footnote-style lines such as "[^2] hello world" to their text, keyed by
     * the number inside "[^" and "]". Lines that do not start with that marker are ignored, and a
     * later line with the same number overwrites the earlier one, since SparseArray.put replaces
     * existing keys.
     */
    public static SparseArray<String> parseIndexedTexts(String texts) {
        SparseArray<String> indexedTexts;

        indexedTexts = new SparseArray<>();
        if (StringUtils.isNotEmpty(texts)) {
            String[] lines = texts.split("\n");
            for (String line : lines) {
                String patternString;
                Pattern pattern;
                Matcher m;

                // Group 1 is the lazy text between "[^" and "]". The lazy \S*? matches nothing
                // because the greedy (.*) can take the rest, so group 2 is everything after the
                // whitespace following the bracket. Trace: "[^2] hello world" gives key 2 and
                // "hello world".
                patternString = "(?m)^\\[\\^(.+?)\\]\\s*\\S*?\\s*(.*)$";
                pattern = Pattern.compile(patternString);
                m = pattern.matcher(line);
                // Each split line is matched on its own and the pattern runs to the end of the
                // line, so this loop records at most one entry per line.
                while (m.find()) {
                    String indexText, text;

                    indexText = m.group(1);
                    text = m.group(2);
                    int key;

                    key = PriceFormatter.parseInt(indexText);
                    indexedTexts.put(key, text);
                }
            }
        }

        return indexedTexts;
    }

    /**
     * Reads datas.bf from the course directory and returns its top-level JSON array elements as
     * strings in file order. Content that is not a JSON array makes the JSONArray constructor
     * throw, and that exception goes to the caller.
     */
    public static List<String> readDatas(String courseId) throws JSONException {
        List<String> result;
        String fn, json;
        JSONArray jsonArray;
        int length, i;

        result = new ArrayList<>();
        fn = FilePaths.getCourseDirFor(courseId) + File.separator + "datas.bf";
        json = FileUtil.readDataFromFile(fn);
        jsonArray = new JSONArray(json);
        length = jsonArray.length();
        for (i = 0; i < length; i++) {
            String data;

            data = jsonArray.getString(i);
            result.add(data);
        }

        return result;
    }

    /**
     * Returns the string array under "texts", or null when the input is empty, the key is absent,
     * the value does not convert, or the JSON is malformed. Malformed JSON is reported to
     * CrashReporter.
     */
    public static String[] getTexts(String modelJson) {
        String key, texts;
        String[] a;

        if (StringUtils.isEmpty(modelJson)) {
            return null;
        }
        try {
            // The parsed object is used only for the has() check. The value itself is read again
            // from the raw string through BaseJson.
            JSONObject obj = new JSONObject(modelJson);
            if (obj.has("texts")) {
                key = "texts";
                texts = BaseJson.getString(modelJson, key);
                a = (String[]) GsonU.convert(texts, new StringArrayToken().getType());

                if (a != null) {
                    return a;
                }
            }
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }

        return null;
    }

    /**
     * Prefers "new_text" and falls back to "text" when new_text is missing or empty. Example:
     * {"new_text":"","text":"Hi"} returns "Hi". Returns null if neither key holds a non-empty
     * value or if the JSON is malformed, which is also reported to CrashReporter.
     */
    public static String getNewTextOrText(String modelJson) {
        String key, value;
        String key1, value1;

        if (StringUtils.isEmpty(modelJson)) {
            return null;
        }

        try {
            JSONObject obj;
            obj = new JSONObject(modelJson);
            if (obj.has("new_text")) {
                key = "new_text";
                value = BaseJson.getString(modelJson, key);
                if (StringUtils.isNotEmpty(value)) {
                    return value;
                }
            }

            if (obj.has("text")) {
                key1 = "text";
                value1 = BaseJson.getString(modelJson, key1);
                if (StringUtils.isNotEmpty(value1)) {
                    return value1;
                }
            }
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }

        return null;
    }

    /**
     * Same preference as getNewTextOrText, applied to bean fields. When new_text is empty, the
     * text field is returned as is, so the result can still be null or empty.
     */
    public static String getNewText(CourseBean courseBean) {
        String text;

        if (courseBean == null) {
            return null;
        }

        text = courseBean.getNew_text();
        if (StringUtils.isEmpty(text)) {
            text = courseBean.getText();
        }
        return text;
    }

    /**
     * Unlike its siblings, a parse failure here returns null without reporting to CrashReporter.
     */
    public static String getTreeOrText(String modelJson) {
        if (StringUtils.isEmpty(modelJson)) {
            return null;
        }

        try {
            JSONObject obj;
            obj = new JSONObject(modelJson);
            return getTreeOrTextFromJson(obj);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tries new_tree, tree, new_text and text in that order and returns the first non-empty value.
     * A null obj makes the first has() call throw inside the try, so the exception is reported and
     * null is returned.
     */
    public static String getTreeOrTextFromJson(JSONObject obj) {
        String key, value;
        String key1, value1;
        String key2, value2;
        String key3, value3;
        try {
            if (obj.has("new_tree")) {
                key = "new_tree";
                value = obj.getString(key);
                if (StringUtils.isNotEmpty(value)) {
                    return value;
                }
            }

            if (obj.has("tree")) {
                key1 = "tree";
                value1 = obj.getString(key1);
                if (StringUtils.isNotEmpty(value1)) {
                    return value1;
                }
            }


            if (obj.has("new_text")) {
                key2 = "new_text";
                value2 = obj.getString(key2);
                if (StringUtils.isNotEmpty(value2)) {
                    return value2;
                }
            }

            if (obj.has("text")) {
                key3 = "text";
                value3 = obj.getString(key3);
                if (StringUtils.isNotEmpty(value3)) {
                    return value3;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);

            return null;
        }

        return null;
    }

    /**
     * Same as getTreeOrTextFromJson but stops after the two tree keys. It never falls back to the
     * text fields, so a model with only "text" yields null.
     */
    public static String getTree(String modelJson) {
        if (StringUtils.isEmpty(modelJson)) {
            return null;
        }

        try {
            JSONObject obj;

            obj = new JSONObject(modelJson);
            if (obj.has("new_tree")) {
                String key, value;

                key = "new_tree";
                value = BaseJson.getString(modelJson, key);
                if (StringUtils.isNotEmpty(value)) {
                    return value;
                }
            }

            if (obj.has("tree")) {
                String key, value;

                key = "tree";
                value = BaseJson.getString(modelJson, key);
                if (StringUtils.isNotEmpty(value)) {
                    return value;
                }
            }
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }

        return null;

    }

    /**
     * Bean counterpart of getTree. When new_tree is empty, the tree field is returned as is, which
     * may still be null or empty.
     */
    public static String getNewTree(CourseBean courseBean) {
        String tree;

        if (courseBean == null) {
            return null;
        }

        tree = courseBean.getNew_tree();
        if (StringUtils.isEmpty(tree)) {
            tree = courseBean.getTree();
        }
        return tree;
    }

    /**
     * Uses the single-argument Html.fromHtml, which parses the markup in legacy mode into a styled
     * Spanned.
     */
    public static Spanned fromHtml(String text) {
        return Html.fromHtml(text);
    }

    /**
     * Splits on every "//". Example: "a//b" gives ["a", "b"]. String.split drops trailing empty
     * pieces, so "a//" gives ["a"]. Without a separator, including a null input for which indexOf
     * returns -1, the result is a one-element array holding the input.
     */
    public static String[] splitByDoubleSlash(String str) {
        if ((StringUtils.indexOf(str, "//")) != -1) {
            return str.split("//");
        }
        return new String[]{str};
    }

    /**
     * Reads the "actors" string, normalizes it with TextFormatter, then splits on commas.
     * StringUtils.split skips empty tokens, so "A,,B" gives ["A", "B"], and a null normalized
     * value gives null.
     */
    public static String[] getActors(String dialogStr) {
        String key;
        String actorsValue;
        String normalized;

        key = "actors";
        actorsValue = BaseJson.getString(dialogStr, key);
        normalized = TextFormatter.normalize(actorsValue);

        return StringUtils.split(normalized, ",");
    }

    // Decodes a Base64 path and returns the part between "svn/" and ".xlsx"
    public static String getSvnFileName(String s) {
        byte[] bytes;
        String svnFilePath, afterSvn;
        bytes = Base64.decodeBase64(s);
        // Example trace: a decoded path "repo/svn/dir/name.xlsx" yields "dir/name". If "svn/" is
        // absent, substringAfter returns "" and so does the method.
        svnFilePath = new String(bytes);
        afterSvn = StringUtils.substringAfter(svnFilePath, "svn/");
        return StringUtils.substringBefore(afterSvn, ".xlsx");
    }

    /**
     * Keeps the text after the first "/" of the decoded name, then the text after the first "." of
     * that. Example: "dir/12.Lesson" goes to "12.Lesson" and then to "Lesson". A name with no "/"
     * or no "." yields "".
     */
    public static String getSvnFileBaseName(String s) {
        String svnFileName;
        String afterSlash;


        svnFileName = getSvnFileName(s);
        afterSlash = StringUtils.substringAfter(svnFileName, "/");
        return StringUtils.substringAfter(afterSlash, ".");
    }

    /**
     * Converts the dialog JSON to a DialogActorBean. With no script segments, the result is a
     * one-element list holding the whole script, which may itself be null. Otherwise it has one
     * entry per segment, in the bean's order.
     */
    public static List<String> getScriptSegments(String dialogStr) {
        List<String> segments;
        List<ScriptSegments> segs;
        DialogActorBean bean;
        String script;

        if (StringUtils.isEmpty(dialogStr)) {
            return null;
        }
        bean = GsonU.convert(dialogStr, DialogActorBean.class);
        segs = bean.getScript_segments();
        segments = new ArrayList<>();
        if (ListU.isEmpty(segs)) {
            script = bean.getScript();
            segments.add(script);
        } else {
            for (ScriptSegments seg : segs) {
                String segment;

                segment = seg.getSegment();
                segments.add(segment);
            }
        }

        return segments;
    }

    /**
     * Reads the list under the "scenes" key as ActorsScripts. The raw List cast lets the converted
     * value be returned without a generic check.
     */
    public static List<ActorsScripts> getScenes(String modelJson) {
        String sceneKey;

        sceneKey = "scenes";
        return (List) GsonU.getListByKey(modelJson, sceneKey, new ActorsScriptsListType().getType());
    }

    /**
     * Prefers cover_v2, then cover_v1, then cover. If all three are empty, the plain cover value
     * is returned as is, so the result may be null or empty.
     */
    public static String getCoverUrl(Books books) {
        String cover, coverV1, plainCover;

        cover = books.getCover_v2();
        if (StringUtils.isEmpty(cover)) {
            coverV1 = books.getCover_v1();
            if (StringUtils.isEmpty(coverV1)) {
                plainCover = books.getCover();

                cover = plainCover;
            } else {
                cover = coverV1;
            }
        }

        return cover;
    }

    /**
     * The host string and the fixed path are joined with no slash inserted, so any separator
     * between them must come from the host value. An empty directory name returns null.
     */
    public static String getPublicationUrl(String dataDirName) {
        String baseUrl;

        if (StringUtils.isNotEmpty(dataDirName)) {
            baseUrl = StudentApplication.getServerInfo().getServerHost();
            return baseUrl + "student/publication/data/data/" + dataDirName;
        }
        return null;
    }

    /**
     * Checks only that listening.bf exists; an empty file still counts.
     */
    public static boolean hasListeningFile(String courseId) {
        String fileName, filePath;

        fileName = "listening.bf";
        filePath = FilePaths.getCourseDirFor(courseId)
                + File.separator
                + fileName;
        return FileUtil.isExist(filePath);
    }

    /**
     * Collects the numbers of inline "[^n]" references in order of appearance, keeping duplicates.
     * The lookahead (?!^\[) rejects a match that starts at the beginning of a line, so definition
     * lines handled by parseIndexedTexts are skipped. Example: "See[^1] and[^2]\n[^1] note" gives
     * [1, 2].
     */
    public static List<Integer> parseIndexList(String s) {
        List<Integer> indexes;

        indexes = new ArrayList<Integer>();
        if (StringUtils.isNotEmpty(s)) {
            String patternString = "(?m)(?!^\\[)\\[\\^(.+?)\\]";
            Pattern pattern;
            Matcher m;

            pattern = Pattern.compile(patternString);
            m = pattern.matcher(s);
            while (m.find()) {
                String indexText;
                int number;

                indexText = m.group(1);
                number = PriceFormatter.parseInt(indexText);
                indexes.add(number);
            }
        }

        return indexes;
    }

    /**
     * Reads the list under the "questions" key as Questions objects.
     */
    public static List<Questions> getQuestions(String listeningStr) {
        String key;

        key = "questions";
        return (List<Questions>) GsonU.getListByKey(listeningStr, key, new TypeToken<List<Questions>>() {}.getType());
    }

    /**
     * Matching is exact and case-sensitive. The six listed talk, examination and phonics spellings
     * give 0, and "SPEAKING" and "SPEAKING_TEST" give 1. Anything else, such as "Speaking", gives
     * -1, as does an empty or null type.
     */
    public static int getTypeCode(String type) {
        int typeCode;
        typeCode = -1;

        if (StringUtils.isEmpty(type)) {
            return typeCode;
        }
        switch (type) {
            case "Talk":
            case "TALK":
            case "Examination":
            case "EXAMINATION":
            case "Phonics":
            case "PHONICS":
                typeCode = 0;
                break;
            case "SPEAKING":
            case "SPEAKING_TEST":
                typeCode = 1;
                break;
            default:
                break;
        }

        return typeCode;
    }

    /**
     * A null argument returns 0, not the -1 used for an unknown type. A CatalogHistory that is not
     * a student record gets 0 whatever its type. For each other listed class, an empty type gives
     * -1, and a class not listed here also gives -1.
     */
    public static <T> int getTypeCode(T t) {
        if (t == null) {
            return 0;
        }
        String type;
        int typeCode;

        type = null;
        typeCode = -1;
        if (t instanceof CatalogHistory) {
            CatalogHistory obj;

            obj = (CatalogHistory) t;
            if (obj.isStudent()) {
                type = obj.getType();
                if (StringUtils.isEmpty(type)) {
                    return typeCode;
                }
                typeCode = getTypeCode(type);
            } else {
                typeCode = 0;
            }
        } else if (t instanceof TermCourseAbilityCourseDetail) {
            TermCourseAbilityCourseDetail student;

            student = (TermCourseAbilityCourseDetail) t;
            type = student.getType();
            if (StringUtils.isEmpty(type)) {
                return typeCode;
            }
            typeCode = getTypeCode(type);
        } else if (t instanceof CourseList) {
            CourseList list;

            list = (CourseList) t;

            type = list.getCourseType();
            if (StringUtils.isEmpty(type)) {
                return typeCode;
            }
            typeCode = getTypeCode(type);
        } else if (t instanceof TaskCourse) {
            TaskCourse task;

            task = (TaskCourse) t;
            type = task.getType();
            if (StringUtils.isEmpty(type)) {
                return typeCode;
            }
            typeCode = getTypeCode(type);
        } else if (t instanceof LanguageSingleItemDetail) {
            LanguageSingleItemDetail paper;

            paper = (LanguageSingleItemDetail) t;
            type = paper.getType();
            if (StringUtils.isEmpty(type)) {
                return typeCode;
            }
            typeCode = getTypeCode(type);
        } else if (t instanceof FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) {
            FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity student;

            student = (FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) t;
            type = student.getType();
            if (StringUtils.isEmpty(type)) {
                return typeCode;
            }
            typeCode = getTypeCode(type);
        }

        return typeCode;
    }

    /**
     * Wraps the course ID and last-modified value in a CourseCheck and lets CourseUpdateManager
     * decide whether an update is needed.
     */
    public static boolean isCourseUpdated(String courseId, long lastModified) {
        CourseCheck cc;
        CourseUpdateManager cum;

        cum = CourseUpdateManager.getInstance();
        cc = new CourseCheck();
        cc.setCourseID(courseId);
        cc.setLastModified(lastModified);
        return cum.needsUpdate(cc);
    }

    /**
     * Checks only that exercise_1.bf exists in the course directory; content is not read.
     */
    public static boolean hasExercise1File(String courseId) {
        String fileName, filePath;

        fileName = "exercise_1.bf";
        filePath = FilePaths.getCourseDirFor(courseId) + File.separator + fileName;
        return FileUtil.isExist(filePath);
    }

    /**
     * Checks only that exercise_3.bf exists; content is not read.
     */
    public static boolean hasExercise3File(String courseId) {
        String fileName, filePath;

        fileName = "exercise_3.bf";
        filePath = FilePaths.getCourseDirFor(courseId) + File.separator + fileName;
        return FileUtil.isExist(filePath);
    }

    /**
     * Checks only that exercise_6.bf exists; content is not read.
     */
    public static boolean hasExercise6File(String courseId) {
        String fileName, filePath;

        fileName = "exercise_6.bf";
        filePath = FilePaths.getCourseDirFor(courseId) + File.separator + fileName;
        return FileUtil.isExist(filePath);
    }

    /**
     * Checks only that exercises.bf exists; content is not read.
     */
    public static boolean hasExercisesFile(String courseId) {
        String fileName, filePath;

        fileName = "exercises.bf";
        filePath = FilePaths.getCourseDirFor(courseId)
                + File.separator
                + fileName;
        return FileUtil.isExist(filePath);
    }

    /**
     * Checks only that kindergarten.bf exists; content is not read.
     */
    public static boolean hasKindergartenFile(String courseId) {
        String fn, filePath;

        fn = "kindergarten.bf";
        filePath = FilePaths.getCourseDirFor(courseId)
                + File.separator
                + fn;
        return FileUtil.isExist(filePath);
    }

    /**
     * Checks only that oral_test.bf exists; content is not read.
     */
    public static boolean hasOralTestFile(String courseId) {
        String fileName, filePath;

        fileName = "oral_test.bf";
        filePath = FilePaths.getCourseDirFor(courseId)
                + File.separator
                + fileName;
        return FileUtil.isExist(filePath);
    }

    // True only if lesson.bf exists and holds a non-empty JSON array
    public static boolean hasLessonFile(String courseId) {
        String fileName, filePath;
        boolean exist;

        fileName = "lesson.bf";
        filePath = FilePaths.getCourseDirFor(courseId)
                + File.separator
                + fileName;
        exist = FileUtil.isExist(filePath);

        if (exist) {
            String lessonStr;

            lessonStr = FileUtil.readDataFromFile(filePath);
            // An existing but empty file counts as having no lessons.
            if (StringUtils.isEmpty(lessonStr)) {
                return false;
            }
            try {
                JSONArray jsonArray;

                jsonArray = new JSONArray(lessonStr);
                if (jsonArray.length() > 0) {
                    return true;
                }
            } catch (JSONException e) {
                return false;
            }
        }


        return false;
    }

    /**
     * Checks only that courses.bf exists; content is not read.
     */
    public static boolean hasCoursesFile(String courseId) {
        String fileName, filePath;

        fileName = "courses.bf";
        filePath = FilePaths.getCourseDirFor(courseId)
                + File.separator
                + fileName;
        return FileUtil.isExist(filePath);
    }

    /**
     * Returns the display name of the first rule whose type equals the input exactly
     * (case-sensitive). Returns the input unchanged when no rule matches or the rule list is
     * empty.
     */
    public static String getTypeDisplay(String type) {
        List<CourseTypeRule> ctrl;

        ctrl = loadCourseTypeConvert();
        if (ListU.notEmpty(ctrl)) {
            for (CourseTypeRule tr : ctrl) {
                if (StringUtils.equals(type, tr.gettype())) {
                    return tr.getdisplay();
                }
            }
        }
        return type;
    }

    /**
     * "CORE" maps to "NEW" and "AUXILIARY" to a fixed escaped label. Any other value, including
     * null, gives "".
     */
    public static String getTypeLabel(String type) {
        if (StringUtils.equals(type, "CORE")) {
            return "NEW";
        }
        if (StringUtils.equals(type, "AUXILIARY")) {
            return "\u5f3a\u5316";
        }
        return "";
    }

    /**
     * Prefers student_alias_v1 and falls back to student_alias, turning a null or empty result
     * into "" so callers never get null.
     */
    public static String getStudentAlias(CourseCatalogBean catalog) {
        String sa;
        String sa1, sa2, sa3;

        sa1 = catalog.getStudent_alias_v1();
        if (StringUtils.isEmpty(sa1)) {
            sa3 = catalog.getStudent_alias();

            sa2 = sa3;
        } else {
            sa2 = sa1;
        }

        sa = sa2;
        if (StringUtils.isEmpty(sa)) {
            sa = "";
        }

        return sa;
    }

    /**
     * True only for the codes 300, 301 and 302.
     */
    public static boolean isCatalogHistoryCode(long showType) {
        if (showType == 300L
                || showType == 301L
                || showType == 302L) {
            return true;
        }
        return false;
    }

    public static void setCurrentCourse(CourseInfo course) {
        currentCourse = course;
    }

    public static CourseInfo getCurrentCourse() {
        return currentCourse;
    }

    /**
     * Codes 305 and 306 give "show_history". Every other code, including the 300–302 range
     * accepted by isCatalogHistoryCode, gives "show_catalog_history".
     */
    public static String getShowActionName(long showType) {
        String actionName;
        if (showType == 305L
                || showType == 306L) {
            actionName = "show_history";
        } else {
            actionName = "show_catalog_history";
        }
        return actionName;
    }

    /**
     * Numbers lines by position, not by the SparseArray key; SparseArray keeps keys in ascending
     * order. Example: keys {3:"a", 7:"b"} give "1:a\n2:b\n". Every line, including the last, ends
     * with a newline.
     */
    public static String formatIndexedLines(SparseArray<String> indexedTextMap) {
        StringBuilder sb;

        sb = new StringBuilder();
        for (int i = 0; i < indexedTextMap.size(); i++) {
            int index;
            String line;

            index = i + 1;
            line = index + ":" + indexedTextMap.valueAt(i) + "\n";
            sb.append(line);
        }

        return sb.toString();
    }

    /**
     * Tokens that are empty after trimming are dropped. The kept tokens are not trimmed, so " a_b"
     * becomes " ab". Because the emptiness check runs before underscores are removed, a token such
     * as "__" is kept as "".
     */
    public static List<String> getUnderscoreFreeList(String text) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        String[] tokens;
        List<String> result;
        tokens = TextFormatter.splitTokens(text);
        result = new ArrayList<>();

        for (String token : tokens) {
            if (StringUtils.isNotEmpty(token.trim())) {
                String stripped;

                stripped = StringUtils.replace(token, "_", "");

                result.add(stripped);
            }
        }
        return result;
    }

    /**
     * Removes every '*', '^' and '>'. Example: "^>item*" becomes "item". An empty input returns
     * null, not "".
     */
    public static String stripMarkers(String s) {
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        String patternString = "[*^>]";
        return StringUtils.removePattern(s, patternString);
    }

    /**
     * Removes every "//" pair scanning left to right, so "a///b" becomes "a/b". An empty input
     * returns null.
     */
    public static String stripDoubleSlash(String s) {
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        String patternString = "(//)";
        return StringUtils.removePattern(s, patternString);
    }


    /**
     * Same as stripMarkers but also removes underscores, so "*a_b" becomes "ab".
     */
    public static String stripMarkersWithUnderscore(String s) {
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        String patternString = "[*^>_]";
        return StringUtils.removePattern(s, patternString);
    }

    // "*" gives level 1, "^" level 2, otherwise 3 plus the number of '>' characters
    public static int countLevel(String s) {
        // '*' wins over '^' when both are present. Example traces: ">>x" gives 2 + 3 = 5, "x"
        // gives 3, and "^>" gives 2 without counting the '>'.
        int level = 0;

        if (s.contains("*")) {
            level = 1;
        } else if (s.contains("^")) {
            level = 2;
        } else {
            for (int i = 0; i < s.length(); i++) {
                String item = String.valueOf(s.charAt(i));
                if (StringUtils.equals(item, ">")) {
                    level++;
                }
            }

            level += 3;
        }
        return level;
    }

    /**
     * Takes the v2 type from getCourseTypeV22 first and falls back to the class's plain type
     * getter. Only the v1 rule file is then used for the display mapping. An unmatched type is
     * returned raw, and an object of a class not listed here yields the "" from getCourseTypeV22.
     */
    public static <T> String getCourseTypeDisplay(T t) {
        if (t == null) {
            return "";
        }
        List<CourseTypeRule> ctrl;
        String courseType;

        ctrl = loadCourseTypeConvert();

        courseType = getCourseTypeV22(t);
        if (StringUtils.isEmpty(courseType)) {
            if (t instanceof CourseHistoryInfo) {
                courseType = ((CourseHistoryInfo) t).getType();
            } else if (t instanceof CatalogHistory) {
                courseType = ((CatalogHistory) t).getType();
            } else if (t instanceof CourseRecommend) {
                courseType = ((CourseRecommend) t).getType();
            } else if (t instanceof TaskCourse) {
                courseType = ((TaskCourse) t).getType();
            } else if (t instanceof CourseRecommendItem) {
                courseType = ((CourseRecommendItem) t).getType();
            } else if (t instanceof OralTestEnglish) {
                courseType = ((OralTestEnglish) t).getType();
            } else if (t instanceof BookCatalog) {
                courseType = ((BookCatalog) t).getCourse_type();
            } else if (t instanceof CourseList) {
                courseType = ((CourseList) t).getCourseType();
            } else if (t instanceof TermCourseAbilityCourseDetail) {
                courseType = ((TermCourseAbilityCourseDetail) t).getType();
            } else if (t instanceof TermCourseClassListTypeCourseDetail) {
                courseType = ((TermCourseClassListTypeCourseDetail) t).getType();
            } else if (t instanceof LearningChannel.LearningChannelList) {
                courseType = ((LearningChannel.LearningChannelList) t).getType();
            } else if (t instanceof TeachingMaterialBean) {
                courseType = ((TeachingMaterialBean) t).getCourse_type();
            } else if (t instanceof FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) {
                courseType = ((FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) t).getType();
            } else if (t instanceof ScanCourseInfoTag) {
                courseType = ((ScanCourseInfoTag) t).getType();
            } else if (t instanceof IntelligentPaperCourse) {
                courseType = ((IntelligentPaperCourse) t).getType();
            } else if (t instanceof CourseInfo) {
                courseType = ((CourseInfo) t).getType();
            }
        }

        if (ListU.notEmpty(ctrl)) {
            for (CourseTypeRule tr : ctrl) {
                if (StringUtils.equals(courseType, tr.gettype())) {
                    return tr.getdisplay();
                }
            }
        }
        return courseType;
    }

    /**
     * Only CourseHistoryInfo can be a speaking course. It prefers type_v2 over type and accepts
     * "SPEAKING" or "SPEAKING_TEST" exactly.
     */
    public static <T> boolean isSpeakingCourse(T t) {
        if (t == null) {
            return false;
        }
        String type;
        if (t instanceof CourseHistoryInfo) {
            CourseHistoryInfo chi;

            chi = (CourseHistoryInfo) t;
            type = chi.getType_v2();
            if (StringUtils.isEmpty(type)) {
                type = chi.getType();
            }
            if (StringUtils.equals(type, "SPEAKING") || StringUtils.equals(type, "SPEAKING_TEST")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A CourseHistoryInfo counts as finished either by its own flag or when OralTestResultCache
     * holds a key for its course ID. Any other type is never finished.
     */
    public static <T> boolean isFinishedCourse(T t) {
        if (t == null) {
            return false;
        }
        if (t instanceof CourseHistoryInfo) {
            CourseHistoryInfo chi;

            chi = (CourseHistoryInfo) t;
            if (chi.isFinished()) {
                return true;
            } else {
                String cid;

                cid = chi.getCourseId();
                boolean hk;
                OralTestResultCache otrc;

                otrc = OralTestResultCache.getInstance();
                hk = otrc.hasKey(cid);
                if (hk) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same format and token as loadCourseTypeConvert, but it reads the v2 rule file. It is used by
     * getCourseTypeLabel and getChineseTypeName and is re-read on every call.
     */
    public static List<CourseTypeRule> loadCourseTypeConvertV2() {
        String path = "course/type_convert_v2.json";
        String json = StaticResources.readStaticResourceText(path);
        return (List<CourseTypeRule>) GsonU.convert(json, new CourseTypeRuleListToken2().getType());
    }

    /**
     * Each class tries up to four v2 getters, in a class-specific order. CourseHistoryInfo and
     * CatalogHistory start with getType_v2. The recommend, task and oral-test classes start with
     * getTypeV2. BookCatalog and the two term-course details start with getCourse_type_v2 and end
     * with getType_v2. CourseList has one getter, and TeachingMaterialBean falls back to its
     * non-v2 course_type. Unlisted classes give "", and the last getter in a chain may still
     * return null.
     */
    public static <T> String getCourseTypeV22(T t) {
        if (t == null) {
            return "";
        }
        String typeV2 = "";
        if (t instanceof CourseHistoryInfo) {
            CourseHistoryInfo chi;

            chi = (CourseHistoryInfo) t;
            typeV2 = chi.getType_v2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = chi.getTypeV2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = chi.getCourse_type_v2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = chi.getCourseTypeV2();
                    }
                }
            }
        } else if (t instanceof CatalogHistory) {
            CatalogHistory v;

            v = (CatalogHistory) t;
            typeV2 = v.getType_v2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getTypeV2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = v.getCourse_type_v2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = v.getCourseTypeV2();
                    }
                }
            }
        } else if (t instanceof CourseRecommend) {
            CourseRecommend v;

            v = (CourseRecommend) t;
            typeV2 = v.getTypeV2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getType_v2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = v.getCourse_type_v2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = v.getCourseTypeV2();
                    }
                }
            }
        } else if (t instanceof TaskCourse) {
            TaskCourse v;

            v = (TaskCourse) t;
            typeV2 = v.getTypeV2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getType_v2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = v.getCourse_type_v2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = v.getCourseTypeV2();
                    }
                }
            }
        } else if (t instanceof CourseRecommendItem) {
            CourseRecommendItem v;

            v = (CourseRecommendItem) t;
            typeV2 = v.getTypeV2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getType_v2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = v.getCourse_type_v2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = v.getCourseTypeV2();
                    }
                }
            }
        } else if (t instanceof OralTestEnglish) {
            OralTestEnglish v;

            v = (OralTestEnglish) t;
            typeV2 = v.getTypeV2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getType_v2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = v.getCourse_type_v2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = v.getCourseTypeV2();
                    }
                }
            }
        } else if (t instanceof BookCatalog) {
            BookCatalog v;

            v = (BookCatalog) t;
            typeV2 = v.getCourse_type_v2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getTypeV2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = v.getCourseTypeV2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = v.getType_v2();
                    }
                }
            }

        } else if (t instanceof CourseList) {
            CourseList v;

            v = (CourseList) t;
            typeV2 = v.getCourseTypeV2();
        } else if (t instanceof TermCourseAbilityCourseDetail) {
            TermCourseAbilityCourseDetail v;

            v = (TermCourseAbilityCourseDetail) t;
            typeV2 = v.getCourse_type_v2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getTypeV2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = v.getCourseTypeV2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = v.getType_v2();
                    }
                }
            }
        } else if (t instanceof TermCourseClassListTypeCourseDetail) {
            TermCourseClassListTypeCourseDetail v;

            v = (TermCourseClassListTypeCourseDetail) t;
            typeV2 = v.getCourse_type_v2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getTypeV2();
                if (StringUtils.isEmpty(typeV2)) {
                    typeV2 = v.getCourseTypeV2();
                    if (StringUtils.isEmpty(typeV2)) {
                        typeV2 = v.getType_v2();
                    }
                }
            }
        } else if (t instanceof TeachingMaterialBean) {
            TeachingMaterialBean v;

            v = (TeachingMaterialBean) t;
            typeV2 = v.getCourse_type_v2();
            if (StringUtils.isEmpty(typeV2)) {
                typeV2 = v.getCourse_type();
            }
        }
        return typeV2;
    }

    public static String getCourseTypeLabel(String courseTypeV2, boolean bCatalogCondition) {
        String upperType, chineseName, display, catalog;

        if (StringUtils.isEmpty(courseTypeV2)) {
            return "";
        }

        // Upper-casing lets "speaking" match a rule typed "SPEAKING"; getChineseTypeName does not
        // do this.
        upperType = courseTypeV2.toUpperCase();
        List<CourseTypeRule> ctrl;

        ctrl = loadCourseTypeConvertV2();
        if (ListU.notEmpty(ctrl)) {
            for (CourseTypeRule tr : ctrl) {
                if (StringUtils.equals(upperType, tr.gettype())) {
                    chineseName = tr.getChinese();
                    display = tr.getdisplay();
                    // In catalog mode a non-empty catalog is joined with the Chinese name as is,
                    // even if that name is empty, with no fallback to display. Without a catalog,
                    // the Chinese name or else display is returned bare.
                    if (bCatalogCondition) {
                        catalog = tr.getCatalog();
                        if (StringUtils.isNotEmpty(catalog)) {
                            return catalog + " " + chineseName;
                        }
                        if (StringUtils.isEmpty(chineseName)) {
                            chineseName = display;
                        }

                        return chineseName;
                    } else {
                        if (StringUtils.isEmpty(chineseName)) {
                            chineseName = display;
                        }
                        // Outside catalog mode the name, or display when the name is empty, gets
                        // the fixed "类型 " prefix.
                        return "类型 " + chineseName;
                    }
                }
            }
        }

        // With no matching rule, non-catalog mode still labels the upper-cased input, e.g.
        // "speaking" gives "类型 SPEAKING", while catalog mode gives "".
        if (!bCatalogCondition) {
            return "类型 " + upperType;
        }

        return "";
    }

    /**
     * Matches the v2 rules case-sensitively and returns the first match's Chinese name. It returns
     * "" for an empty type, no match, or a rule with an empty Chinese name.
     */
    public static String getChineseTypeName(String type) {
        String cn;
        String s0;

        s0 = type;
        if (StringUtils.isEmpty(s0)) {
            return "";
        }

        List<CourseTypeRule> ctrl;

        ctrl = loadCourseTypeConvertV2();
        if (ListU.notEmpty(ctrl)) {
            for (CourseTypeRule tr : ctrl) {
                if (StringUtils.equals(s0, tr.gettype())) {
                    cn = tr.getChinese();
                    if (StringUtils.isEmpty(cn)) {
                        return "";
                    }

                    return cn;
                }
            }
        }

        return "";
    }

    /**
     * Prefers profile_v2, then profile_v1, then profile, and turns a null or empty result into "".
     */
    public static String getProfile(CourseCatalogBean item) {
        String s, s1, s2, s3;

        s1 = item.getProfile_v2();
        if (StringUtils.isEmpty(s1)) {
            s2 = item.getProfile_v1();
            if (StringUtils.isEmpty(s2)) {
                s3 = item.getProfile();
                s2 = s3;
            }
            s1 = s2;
        }

        s = s1;
        if (StringUtils.isEmpty(s)) {
            s = "";
        }

        return s;
    }

    /**
     * Parses the bundled course-type introduction list. Returns null when the resource text is
     * empty.
     */
    public static List<CourseIntroduceData> loadCourseIntroduces() {
        String text;
        String path = "course/introduce/CourseTypeIntroduce.json";

        text = StaticResources.readStaticResourceText(path);
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        return (List<CourseIntroduceData>) GsonU.convert(text, new TypeToken<List<CourseIntroduceData>>() {}.getType());

    }

    /**
     * Returns a new list without entries whose text equals ValueMaps.YZS.Silence; the input list
     * is left untouched. An empty or null input gives an empty list, never null.
     */
    public static List<YZSWords> removeSilenceWords(List<YZSWords> words) {
        List<YZSWords> result;

        result = new ArrayList<>();
        if (ListU.notEmpty(words)) {
            for (YZSWords w : words) {
                if (!StringUtils.equals(w.getText(), ValueMaps.YZS.Silence)) {
                    result.add(w);
                }
            }
        }

        return result;
    }

    /**
     * Values are compared with StringUtils.equals, so all nulls count as one distinct value.
     * Example: ["a", null, "a", null] gives 2. Each tag is checked against every value kept so
     * far.
     */
    public static int countDistinct(ArrayList<String> tags) {
        if (ListU.isEmpty(tags)) {
            return 0;
        }
        ArrayList<String> distinct;

        distinct = new ArrayList<>();
        for (String tag : tags) {
            boolean contains = false;

            for (String seen : distinct) {
                if (StringUtils.equals(seen, tag)) {
                    contains = true;
                }
            }

            if (!contains) {
                distinct.add(tag);
            }
        }

        return distinct.size();
    }

    // A course counts as done only when every present part has a learning record
    public static boolean isCourseEnabled(String courseId) {
        LearningRecordManager manager;

        manager = LearningRecordManager.getInstance();
        // The checks run in order: courses, exercise_1, exercise_3, exercise_6, listening, lesson.
        // The first part whose file is present but whose record is missing returns false, and a
        // course with none of these files returns true. The lesson part needs a non-empty JSON
        // array, while the others need only the file to exist.
        if (CourseIntroRepository.hasCoursesFile(courseId)) {
            if (!manager.existsByKeyAndType(courseId, "\u81ea\u4e3b\u5b66\u4e60")) {
                return false;
            }
        }
        if (CourseIntroRepository.hasExercise1File(courseId)) {
            if (!manager.existsByKeyAndType(courseId, "\u8bcd\u53e5\u7ec3\u4e60")) {
                return false;
            }
        }
        if (CourseIntroRepository.hasExercise3File(courseId)) {
            if (!manager.existsByKeyAndType(courseId, "\u8bcd\u4e49\u7ec3\u4e60")) {
                return false;
            }
        }
        if (CourseIntroRepository.hasExercise6File(courseId)) {
            if (!manager.existsByKeyAndType(courseId, "\u62fc\u5199\u7ec3\u4e60")) {
                return false;
            }
        }
        if (CourseIntroRepository.hasListeningFile(courseId)) {
            if (!manager.existsByKeyAndType(courseId, "\u542c\u529b\u6d4b\u9a8c")) {
                return false;
            }
        }
        if (CourseIntroRepository.hasLessonFile(courseId)) {
            if (!manager.existsByKeyAndType(courseId, "\u8003\u9898\u5b9e\u6218")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each non-empty note is followed by a newline, including the last one. A non-empty list whose
     * notes are all empty gives "", while an empty list gives null.
     */
    public static String joinNoteTexts(List<DialogActorBean> dialogs) {
        if (ListU.isEmpty(dialogs)) {
            return null;
        }
        StringBuilder sb;
        String noteText;

        sb = new StringBuilder();
        for (int i = 0; i < dialogs.size(); i++) {
            DialogActorBean dialog;

            dialog = dialogs.get(i);
            noteText = dialog.getNote_text();
            if (StringUtils.isNotEmpty(noteText)) {
                sb.append(noteText + "\n");
            }
        }

        return sb.toString();
    }

    /**
     * Output follows a fixed label order, not list order: the 时间, 地区, 分级, 类别 and 题号 groups are
     * appended in that order. The first four replace "label：" (full-width colon) with a space and
     * the last with a comma. Example: names ["类别：A", "地区：B"] give " B A". A name without that
     * colon keeps its label text, and a name containing two labels is appended twice.
     */
    public static String buildFilterText(List<FilterItem> filterList) {
        String filterText = "";
        for (FilterItem flterItem : filterList) {
            String title = flterItem.getName();
            if (title.contains("时间")) {
                filterText = filterText + title.replace("时间：", " ");
            }
        }
        for (FilterItem flterItem : filterList) {
            String title = flterItem.getName();
            if (title.contains("地区")) {
                filterText = filterText + title.replace("地区：", " ");
            }
        }

        for (FilterItem flterItem : filterList) {
            String title = flterItem.getName();
            if (title.contains("分级")) {
                filterText = filterText + title.replace("分级：", " ");
            }
        }

        for (FilterItem flterItem : filterList) {
            String title = flterItem.getName();
            if (title.contains("类别")) {
                filterText = filterText + title.replace("类别：", " ");
            }
        }

        for (FilterItem flterItem : filterList) {
            String title = flterItem.getName();
            if (title.contains("题号")) {
                filterText = filterText + title.replace("题号：", ",");
            }
        }

        return filterText;
    }

}
