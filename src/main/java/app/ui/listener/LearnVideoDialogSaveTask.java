/*
 * Subscriber that runs when a recording's conversion completes. It saves the passed-in recording
 * count to preferences and, when that count equals the total, marks the upload file as full. It
 * then reads the JSON map in the points file and adds a record under recordKey. The record holds
 * course details, script, translation, video, source voice and scores, and the map is written
 * back. Values come partly from the constructor and partly from the fragment's fields at
 * completion time. onNext ignores its value, and errors go to CrashReporter.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearnVideoDialogItem;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;
import com.google.gson.JsonSyntaxException;

import app.util.DateHelper;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.EventTracker;
import app.log.CrashReporter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 录音转换完成后，记录录音次数并把本次录音信息写入待上传文件
 */

public class LearnVideoDialogSaveTask extends Subscriber<Boolean>
{
    public final LearnVideoDialogFragment fragment;
    public final int recorderCount;
    public final int recorderTotal;
    public final LearnVideoDialogItem item;
    public final String sourceVoice;
    public final long audioScore;
    public final String recordKey;

    public LearnVideoDialogSaveTask(LearnVideoDialogFragment fragment, int recorderCount, int recorderTotal, LearnVideoDialogItem item, String sourceVoice, long audioScore, String recordKey)
    {
        this.fragment = fragment;
        this.recorderCount = recorderCount;
        this.recorderTotal = recorderTotal;
        this.item = item;
        this.sourceVoice = sourceVoice;
        this.audioScore = audioScore;
        this.recordKey = recordKey;
    }

    @Override
    public void onCompleted()
    {
        int cnt = recorderCount;
        // The count is saved on every completion, whether or not it has reached the total.
        PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("recorder_count", cnt);
        // Exact equality: with a total of 5, only a count of exactly 5 sets the full flag and
        // touches the upload file.
        if (cnt == recorderTotal)
        {
            //设置标值
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", true);

            String path = FilePaths.getOssUploadPath();

            Map<String, String> map = null;

            // Upload file exists: its JSON is parsed into a string map and the full marker is
            // added. On malformed JSON the map stays null, so the file is not rewritten.
            if (FileUtil.isExist(path))
            {
                String fileData = FileUtil.readDataFromFile(path);
                try
                {
                    map = GsonU.convert(fileData, new StringMapTypeToken(this).getType());
                } catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                    map = null;
                }
                if (map != null)
                {
                    map.put("upload_is_full", "true");
                }
            } else
            {
                // No upload file yet: a new map records the current date under dailyTime along
                // with the full marker.
                map = new HashMap<>();
                String dailyTime = DateHelper.getCurrentDate();
                map.put("dailyTime", dailyTime);
                map.put("upload_is_full", "true");
            }
            if (map != null)
            {
                //设置标值
                String data = GsonU.string(map);
                FileUtil.writeDataToFile(path, data);
            }

        }


        // Starts as an empty map, so a missing or empty points file results in a map holding only
        // this record. On malformed JSON the empty map is kept, and the write below replaces the
        // unparsable content.
        Map<String, Map<String, String>> mapJson = new HashMap<>();
        String pointPath = FilePaths.getOssPointPath();
        if (FileUtil.isExist(pointPath))
        {
            String fileData = FileUtil.readDataFromFile(pointPath);
            if (StringUtils.isNotEmpty(fileData))
            {
                try
                {
                    mapJson = GsonU.convert(fileData, new NestedMapTypeToken(this).getType());
                } catch (JsonSyntaxException e)
                {
                    EventTracker.reportDebug("自主学习 OSS上传语音 视频短对话 " + fileData);
                    e.printStackTrace();
                }
            }
        }
        Map<String, String> record = new HashMap<>();
        record.put("course_id", fragment.courseId);
        // Course name, type and module are added only when the fragment is attached and the
        // activity has course info. The cast requires the host to be a CourseLearnActivity.
        if (fragment.getActivity() != null)
        {
            CourseLearnActivity activity = (CourseLearnActivity) fragment.getActivity();
            CourseInfo courseInfo = activity.getCourseInfo();
            if (courseInfo != null)
            {
                record.put("course_name", courseInfo.getName());
                record.put("course_type", courseInfo.getType());
                record.put("module_type", courseInfo.getModuleType());
            }
        }
        // These values are read from the fragment when conversion finishes, not when the task was
        // built, so they reflect its state at completion.
        record.put("english", fragment.currentScript);
        record.put("chinese", item.getTranslation());
        record.put("voice", fragment.dialogData.getVideo());
        record.put("source_voice", sourceVoice);
        record.put("audio_score", String.valueOf(audioScore));
        record.put("accuracy", String.valueOf(fragment.similarityValue));
        // If parsing produced null instead of throwing, the record is dropped and the points file
        // is left as it was.
        if(mapJson != null){
            // An existing entry under the same recordKey is replaced rather than kept alongside
            // the new one.
            mapJson.put(recordKey, record);
            String value = GsonU.string(mapJson);
            FileUtil.writeDataToFile(pointPath, value);
        }

    }

    @Override
    public void onError(Throwable e)
    {
        CrashReporter.reportException(e);
    }

    /**
     * Conversion results carry no value here; all the work is done in onCompleted.
     */
    @Override
    public void onNext(Boolean aBoolean)
    {

    }
}
