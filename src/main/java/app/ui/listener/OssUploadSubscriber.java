/*
 * Runs when a recording step finishes and keeps two local JSON files up to date for later upload.
 * It saves the recorder count to preferences. Once the count reaches recorderTotal, it marks the
 * upload file as full. It then adds a record for the current word, its course and its scores under
 * recordKey in the point file. All work happens in onCompleted: onNext ignores values, and onError
 * only reports the throwable.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailExpressionFragment;
import com.google.gson.JsonSyntaxException;

import app.util.DateHelper;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FileUtil;
import app.log.CrashReporter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 录音回调  保存待上传的语音数据
 */
public class OssUploadSubscriber extends Subscriber<Boolean> {
    public final DetailExpressionFragment fragment;
    /**
     * Count and total are compared only for equality, so a count that passes the total without
     * matching it never marks the upload as full.
     */
    public final int recorderCount;
    public final int recorderTotal;
    public final String sourceVoice;
    public final long audioScore;
    public final String recordKey;

    public OssUploadSubscriber(DetailExpressionFragment fragment, int recorderCount, int recorderTotal, String sourceVoice, long audioScore, String recordKey) {
        this.fragment = fragment;
        this.recorderCount = recorderCount;
        this.recorderTotal = recorderTotal;
        this.sourceVoice = sourceVoice;
        this.audioScore = audioScore;
        this.recordKey = recordKey;
    }

    @Override
    public void onCompleted() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("recorder_count", recorderCount);
        if (recorderCount == recorderTotal) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", true);
            String ossUploadPath = FilePaths.getOssUploadPath();
            Map<String, String> commonTableModel = null;
            // An existing upload file is parsed and gets upload_is_full added; if parsing fails or
            // yields null, the file is left as it was. A missing file is created with today's
            // dailyTime and the flag.
            if (FileUtil.isExist(ossUploadPath)) {
                String readString = FileUtil.readDataFromFile(ossUploadPath);
                try {
                    commonTableModel = GsonU.convert(readString, new StringMapTypeToken2(this).getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (commonTableModel != null) {
                    commonTableModel.put("upload_is_full", "true");
                }
            } else {
                commonTableModel = new HashMap<>();
                commonTableModel.put("dailyTime", DateHelper.getCurrentDate());
                commonTableModel.put("upload_is_full", "true");
            }
            if (commonTableModel != null) {
                FileUtil.writeDataToFile(ossUploadPath, GsonU.string(commonTableModel));
            }
        }

        Map<String, Map<String, Object>> uploadDataMap = new HashMap<>();
        String ossPointPath = FilePaths.getOssPointPath();
        // Records build up in the point file keyed by recordKey, so a repeated key replaces the
        // earlier record. An absent or empty file starts from an empty map. If parsing throws, the
        // empty map stays and the rewrite holds only this record. A null parse result skips
        // writing.
        if (FileUtil.isExist(ossPointPath)) {
            String readString = FileUtil.readDataFromFile(ossPointPath);
            if (StringUtils.isNotEmpty(readString)) {
                try {
                    uploadDataMap = GsonU.convert(readString, new WordMapTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    EventTracker.reportDebug("自主学习 OSS上传语音 词汇表达 " + readString);
                    e.printStackTrace();
                }
            }
        }
        Map<String, Object> fileMap = new HashMap<>();
        fileMap.put("course_id", fragment.courseId);
        // Course details are added only while the fragment is attached and its host, cast to
        // CourseLearnActivity, returns a CourseInfo.
        if (fragment.getActivity() != null) {
            CourseInfo courseInfo = ((CourseLearnActivity) fragment.getActivity()).getCourseInfo();
            if (courseInfo != null) {
                fileMap.put("course_name", courseInfo.getName());
                fileMap.put("course_type", courseInfo.getType());
                fileMap.put("module_type", courseInfo.getModuleType());
            }
        }
        fileMap.put("english", fragment.englishWord);
        fileMap.put("chinese", fragment.learningWord.getChinese());
        fileMap.put("image", fragment.learningWord.getImage());
        fileMap.put("voice", fragment.learningWord.getWordVoice());
        fileMap.put("source_voice", sourceVoice);
        // Scores are stored as strings; for example, an audioScore of 85 is written as "85".
        fileMap.put("audio_score", String.valueOf(audioScore));
        fileMap.put("accuracy", String.valueOf(fragment.beforeScore));
        if (uploadDataMap != null) {
            uploadDataMap.put(recordKey, fileMap);
            FileUtil.writeDataToFile(ossPointPath, GsonU.string(uploadDataMap));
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
