/*
 * Saves the result of one short-dialog recording when its Rx stream completes. onCompleted stores
 * the recorder count in preferences. Once that count equals the total, it also marks the upload
 * full, both in preferences and in a JSON map on disk. It then loads the per-answer JSON file,
 * puts under answerKey an entry built from the course, the dialog item and the scores, and writes
 * the map back. Values passed to onNext are ignored, and errors go to the crash reporter.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;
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

public class RecorderUploadSubscriber extends Subscriber<Boolean> {
    public final LearnShortDialogFragment fragment;
    public final int recorderCount;
    public final int totalCount;
    public final LearnShortDialogItem item;
    public final String sourceVoice;
    public final long audioScore;
    public final String answerKey;

    public RecorderUploadSubscriber(LearnShortDialogFragment fragment, int recorderCount, int totalCount, LearnShortDialogItem item, String sourceVoice, long audioScore, String answerKey) {
        this.fragment = fragment;
        this.recorderCount = recorderCount;
        this.totalCount = totalCount;
        this.item = item;
        this.sourceVoice = sourceVoice;
        this.audioScore = audioScore;
        this.answerKey = answerKey;
    }

    @Override
    public void onCompleted() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("recorder_count", recorderCount);
        // Only an exact match sets the flag: with totalCount 8, recorderCount 8 marks the upload
        // full, while 7 does not.
        if (recorderCount == totalCount) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", true);
            String ossUploadPath = FilePaths.getOssUploadPath();
            Map<String, String> ossUploadMap = null;
            // An existing upload file is parsed and given the full flag; if parsing throws, the
            // map stays null and the file is not rewritten.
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
                // A fresh map records the current date together with the full flag, since no
                // earlier state exists.
                ossUploadMap = new HashMap<>();
                ossUploadMap.put("dailyTime", DateHelper.getCurrentDate());
                ossUploadMap.put("upload_is_full", "true");
            }
            if (ossUploadMap != null) {
                FileUtil.writeDataToFile(ossUploadPath, GsonU.string(ossUploadMap));
            }
        }
        // The empty start value means a missing or blank file gives a map holding just this entry;
        // a JSON syntax error also keeps the empty map, and the debug report carries the raw text.
        Map<String, Map<String, String>> ossPointMap = new HashMap<>();
        String ossPointPath = FilePaths.getOssPointPath();
        if (FileUtil.isExist(ossPointPath)) {
            String data = FileUtil.readDataFromFile(ossPointPath);
            if (StringUtils.isNotEmpty(data)) {
                try {
                    ossPointMap = GsonU.convert(data, new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    EventTracker.reportDebug("自主学习 OSS上传语音 图文对话 " + data);
                    e.printStackTrace();
                }
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("course_id", fragment.courseId);
        // Course name, type and module are added only while the fragment is attached and course
        // info is present; the activity is cast to CourseLearnActivity.
        if (fragment.getActivity() != null) {
            CourseInfo courseInfo = ((CourseLearnActivity) fragment.getActivity()).getCourseInfo();
            if (courseInfo != null) {
                map.put("course_name", courseInfo.getName());
                map.put("course_type", courseInfo.getType());
                map.put("module_type", courseInfo.getModuleType());
            }
        }
        // The text comes from the fragment's script, the translation and audio come from the item
        // passed in, and the image comes from the dialog background.
        map.put("english", fragment.script);
        map.put("chinese", item.getTranslation());
        map.put("image", fragment.shortDialog.getBackground());
        map.put("voice", item.getAudio());
        map.put("source_voice", sourceVoice);
        map.put("audio_score", String.valueOf(audioScore));
        // accuracy uses the fragment's lastScore; audio_score is the value given to this
        // subscriber.
        map.put("accuracy", String.valueOf(fragment.lastScore));
        if (ossPointMap != null) {
            // Putting an entry under an existing answerKey overwrites the earlier entry.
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
