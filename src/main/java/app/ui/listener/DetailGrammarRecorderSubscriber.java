/*
 * Records the result of one grammar recording once its Rx stream completes. onCompleted saves the
 * running recorder count to preferences. When that count reaches the total, it also marks the
 * upload as full, both in preferences and in a JSON map on disk. It then reads the per-answer JSON
 * file, adds one entry of course, sentence and score data under answerKey, and writes the whole
 * map back. onNext ignores its values, and errors only go to the crash reporter.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailGrammarFragment;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.log.CrashReporter;
import app.util.DateHelper;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class DetailGrammarRecorderSubscriber extends Subscriber<Boolean> {
    public final DetailGrammarFragment fragment;
    public final int recorderCount;
    public final int totalCount;
    public final String sourceVoice;
    public final long audioScore;
    public final String answerKey;

    public DetailGrammarRecorderSubscriber(DetailGrammarFragment fragment, int recorderCount, int totalCount, String sourceVoice, long audioScore, String answerKey) {
        this.fragment = fragment;
        this.recorderCount = recorderCount;
        this.totalCount = totalCount;
        this.sourceVoice = sourceVoice;
        this.audioScore = audioScore;
        this.answerKey = answerKey;
    }

    @Override
    public void onCompleted() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("recorder_count", recorderCount);
        // Exact equality: with totalCount 5, only the call built with recorderCount 5 sets the
        // full flag; counts of 4 or 6 skip this block.
        if (recorderCount == totalCount) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", true);
            String ossUploadPath = FilePaths.getOssUploadPath();
            Map<String, String> ossUploadMap = null;
            // An existing file is parsed and updated in place; if it fails to parse, the map stays
            // null and the file is left unwritten.
            if (FileUtil.isExist(ossUploadPath)) {
                String data = FileUtil.readDataFromFile(ossUploadPath);
                try {
                    ossUploadMap = GsonU.convert(data, new TypeToken<Map<String, String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (ossUploadMap != null) {
                    ossUploadMap.put("upload_is_full", "true");
                }
            } else {
                // With no file yet, a new map is started that holds today's date alongside the
                // full flag.
                ossUploadMap = new HashMap<>();
                ossUploadMap.put("dailyTime", DateHelper.getCurrentDate());
                ossUploadMap.put("upload_is_full", "true");
            }
            if (ossUploadMap != null) {
                FileUtil.writeDataToFile(ossUploadPath, GsonU.string(ossUploadMap));
            }
        }
        // Starts as an empty map, so a missing or empty file still yields a one-entry map; a JSON
        // syntax error also leaves this empty map, and the rewrite then holds only the new entry.
        Map<String, Map<String, String>> ossPointMap = new HashMap<>();
        String ossPointPath = FilePaths.getOssPointPath();
        if (FileUtil.isExist(ossPointPath)) {
            String data = FileUtil.readDataFromFile(ossPointPath);
            if (StringUtils.isNotEmpty(data)) {
                try {
                    ossPointMap = GsonU.convert(data, new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    EventTracker.reportDebug("自主学习 OSS上传语音 语法 " + data);
                    e.printStackTrace();
                }
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("course_id", fragment.courseId);
        // Course fields are added only when the fragment is attached and its activity returns
        // course info; the cast assumes that activity is a CourseLearnActivity.
        if (fragment.getActivity() != null) {
            CourseInfo courseInfo = ((CourseLearnActivity) fragment.getActivity()).getCourseInfo();
            if (courseInfo != null) {
                map.put("course_name", courseInfo.getName());
                map.put("course_type", courseInfo.getType());
                map.put("module_type", courseInfo.getModuleType());
            }
        }
        map.put("english", fragment.english);
        map.put("chinese", fragment.learningGrammar.getChinese());
        map.put("image", fragment.learningGrammar.getImage());
        map.put("voice", fragment.learningGrammar.getVoice());
        map.put("source_voice", sourceVoice);
        map.put("audio_score", String.valueOf(audioScore));
        // accuracy comes from the fragment's scoreBefore, while audio_score is the value passed to
        // this subscriber.
        map.put("accuracy", String.valueOf(fragment.scoreBefore));
        if (ossPointMap != null) {
            // A repeated answerKey replaces the earlier entry.
            ossPointMap.put(answerKey, map);
            FileUtil.writeDataToFile(ossPointPath, GsonU.string(ossPointMap));
        }
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean aBoolean) {

    }
}
