/*
 * Handles the response to submitting a learning plan. On success it logs the built request log
 * with the response, posts LearnPlanSubmittedEvent on the Otto bus and closes the screen; on
 * failure it hides the dialog, lets the activity handle the error and logs it.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.ui.activity.LearnPlanActivity;

import app.event.LearnPlanSubmittedEvent;
import app.util.EventTracker;

public class SubmitPlanCallback extends StringCallback {

    public final LearnPlanActivity activity;
    /**
     * Request log text built by the caller; its contents come first in the success log line.
     */
    public final StringBuilder logBuilder;

    public SubmitPlanCallback(LearnPlanActivity activity, StringBuilder logBuilder) {
        this.activity = activity;
        this.logBuilder = logBuilder;
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoadingDialog();
        activity.handleError(error);
        EventTracker.reportDebug("提交学习规划失败" + error.toString());
    }

    @Override
    public void success(String response) {
        activity.hideLoadingDialog();
        EventTracker.reportDebug(logBuilder + "提交学习规划成功" + response);
        // The event is posted before finish, so subscribers hear of the submission even though
        // this screen is closing.
        OttoManager.getInstance().post(new LearnPlanSubmittedEvent());
        activity.finish();
    }
}
