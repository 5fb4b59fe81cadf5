package app.ui.callback;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.LevelSettingVideoActivity;

import app.event.GradingUpdatedEvent;
import app.util.EventTracker;

/**
 * Handles the reply to the final level-setting request. A failure lets the activity report the
 * error and hides the loading dialog. A success hides the dialog, stores three grading fields from
 * the JSON reply under per-student preference keys, sends a debug report with the raw reply, posts
 * a GradingUpdatedEvent on the Otto bus and closes the screen.
 */
public class LevelSettingCallback extends StringCallback {
    public final LevelSettingVideoActivity activity;

    public LevelSettingCallback(LevelSettingVideoActivity levelSettingVideoActivity) {
        this.activity = levelSettingVideoActivity;
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleRetrofitError(error);
        activity.hideLoadingDialog();
    }

    @Override
    public void success(String string) {
        // Each key is a fixed prefix plus the student id, so student 57 gets week_init_grading57
        // and each student's values stay apart.
        activity.hideLoadingDialog();
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString("week_init_grading" + StudentApplication.getStudentId(), BaseJson.getString(string, "initGrading"));
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString("week_grading" + StudentApplication.getStudentId(), BaseJson.getString(string, "grading"));
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString("grading_name" + StudentApplication.getStudentId(), BaseJson.getString(string, "grading_name"));
        EventTracker.reportDebug("最终等级设置成功" + string);
        // Posted after all three saves, so subscribers that read these preferences see the new
        // values.
        OttoManager.getInstance().post(new GradingUpdatedEvent());
        activity.finish();
    }
}
