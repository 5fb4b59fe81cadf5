/*
 * Splits a lesson JSON object by its top-level keys and writes each part as a file under the
 * lesson's course directory. Both entry points require an id and reject ids that could leave the
 * directory through checkLessonId. Ordinary keys go through courseFilePath, which resolves the key
 * to a .bf file and refuses any key whose canonical path escapes the directory. Exercises get
 * special handling: saveLessonData groups them by type into per-type files, while saveExerciseData
 * keeps a few types in one file.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.MD5;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LessonJsonWriter extends BaseJson {
    
    public static void saveLessonData(JSONObject jsonWholeLesson) throws JSONException, IOException {
        // Without an id the object is ignored and nothing is written.
        if (jsonWholeLesson.has("id")) {
            String id = jsonWholeLesson.getString("id");
            // The id is validated before any write, so a bad id throws IOException with no file
            // touched.
            checkLessonId(id);
            Iterator<String> lessonKeys = jsonWholeLesson.keys();
            while (lessonKeys.hasNext()) {
                String key = lessonKeys.next();
                // The id only names the directory and isn't written as a file here.
                if (StringUtils.equals(key, "id")) {
                    continue;
                } else if (StringUtils.equals(key, "exercises")) {
                    JSONArray exercisesArray = jsonWholeLesson.getJSONArray(key);
                    JSONArray book = new JSONArray();
                    JSONArray puzzle = new JSONArray();
                    JSONArray quiz = new JSONArray();
                    for (int i = 0, len = exercisesArray.length(); i < len; i++) {
                        JSONObject jsonObject = exercisesArray.getJSONObject(i);
                        // Entries without a type, or with a type other than 1, 2, 3 or 6, are
                        // dropped; types 1 and 2 share the type 1 file.
                        if (jsonObject.has("type") && jsonObject.getInt("type") == 1) {
                            book.put(jsonObject);
                        } else if (jsonObject.has("type") && jsonObject.getInt("type") == 2) {
                            book.put(jsonObject);
                        } else if (jsonObject.has("type") && jsonObject.getInt("type") == 3) {
                            puzzle.put(jsonObject);
                        } else if (jsonObject.has("type") && jsonObject.getInt("type") == 6) {
                            quiz.put(jsonObject);
                        }
                    }
                    // A group with no entries writes no file, so a lesson whose exercises are all
                    // type 3 produces only the type 3 file.
                    if (book.length() > 0) {
                        FileUtil.writeDataToFile(FilePaths.getExercisePath(id, 1), book.toString());
                    }
                    if (puzzle.length() > 0) {
                        FileUtil.writeDataToFile(FilePaths.getExercisePath(id, 3), puzzle.toString());
                    }
                    if (quiz.length() > 0) {
                        FileUtil.writeDataToFile(FilePaths.getExercisePath(id, 6), quiz.toString());
                    }
                } else if (StringUtils.equals(key, "listening")) {
                    JSONArray jsonArray = jsonWholeLesson.getJSONArray(key);
                    // listening is written only when the array is non-empty.
                    if (jsonArray.length() > 0) {
                        FileUtil.writeDataToFile(courseFilePath(id, key), jsonArray.toString());
                    }
                } else {
                    // Any other key is stored as the string form of its value, in <key>.bf.
                    FileUtil.writeDataToFile(courseFilePath(id, key), jsonWholeLesson.getString(key));
                }
            }

        }
    }
    
    public static void saveExerciseData(JSONObject jsonWholeLesson) throws JSONException, IOException {
        if (jsonWholeLesson.has("id")) {
            String id = jsonWholeLesson.getString("id");
            checkLessonId(id);
            String md5 = MD5.GetMD5Code(jsonWholeLesson.getString("id"));
            Iterator<String> lessonKeys = jsonWholeLesson.keys();
            while (lessonKeys.hasNext()) {
                String key = lessonKeys.next();
                if (StringUtils.equals(key, "exercises")) {
                    JSONArray exercisesArray = jsonWholeLesson.getJSONArray(key);
                    JSONArray exercise = new JSONArray();
                    for (int i = 0, len = exercisesArray.length(); i < len; i++) {
                        JSONObject jsonObject = exercisesArray.getJSONObject(i);
                        if (jsonObject.has("type")) {
                            int type = jsonObject.getInt("type");
                            // Only types 0, 572 and 573 are kept. Other typed entries are reported
                            // and logged, and untyped entries are dropped silently.
                            if(type == 0 || type == 572 || type == 573){
                                exercise.put(jsonObject);
                            } else {
                                EventTracker.reportDebug("没有找到所属的模版类型" + jsonObject);
                                Logger.logInfo("没有找到所属的模版类型");
                            }
                        }
                    }
                    // Written even when nothing was kept, leaving an empty JSON array in the file.
                    FileUtil.writeDataToFile(FilePaths.getExercisesPath(id), exercise.toString());
                } else {
                    // Unlike saveLessonData, the id key isn't skipped here, so it lands in this
                    // branch and is written to id.bf.
                    FileUtil.writeDataToFile(courseFilePath(id, key), jsonWholeLesson.getString(key));
                }
            }

        }
    }

    private static void checkLessonId(String id) throws IOException {
        // Rejects separators of either style and the two dot names, since the id becomes a
        // directory component.
        if (id.indexOf('/') >= 0 || id.indexOf('\\') >= 0 || id.equals(".") || id.equals("..")) {
            throw new IOException("Invalid lesson id: " + id);
        }
    }

    private static String courseFilePath(String id, String key) throws IOException {
        File courseDir = new File(String.valueOf(FilePaths.getCourseDirFor(id)));
        File target = new File(courseDir, key + ".bf");
        // A trailing separator is added so the prefix test can't match a sibling directory whose
        // name starts with the same characters, such as course2 beside course.
        String dirPath = courseDir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        // Canonical paths resolve .. segments. With a course dir of /a/course and key ../x, the
        // target resolves to /a/x.bf, which fails the prefix test and throws.
        if (!target.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid lesson entry name: " + key);
        }
        // The returned path is built from the directory as given, not from the canonical path
        // checked above.
        return FilePaths.getCourseDirFor(id) + File.separator + key + ".bf";
    }
}
