/*
 * Handles the schedule-problem reply. The raw JSON is cached per student in preferences, then
 * parsed into ThroughProblems and given to the owner's view. Failures go to the view and are
 * logged.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ThroughProblems;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;

public class ScheduleProblemCallback extends StringCallback {

    public final BrivoVioPresenter owner;

    public ScheduleProblemCallback(BrivoVioPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void success(String json) {
        // An empty reply is neither cached nor shown.
        if (StringUtils.isNotEmpty(json)) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveString(StudentApplication
                    .getStudentId() + "shcedule_config_problem", json);
                // The JSON is cached before parsing, so it is stored even when parsing fails. On a
                // JsonSyntaxException problems stays null and the view still receives null.
                ThroughProblems problems = null;
            try {
                problems = GsonU.convert(json, ThroughProblems.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            owner.view.showThroughProblems(problems);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        owner.view.onNetworkError(error);
        EventTracker.reportDebug("自主学习  "+"获取微课课程信息失败");
    }
}
