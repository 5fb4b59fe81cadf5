/*
 * Handles the reply to a lesson-claim request. On success it calls the listener, resets a
 * per-student preference flag, posts LessonClaimedEvent on the Otto bus and hides the sheet. On
 * failure it lets the activity handle the error and show a tip.
 */
package app.util;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

import student.app.core.event.LessonClaimedEvent;

public class ClaimResultCallback extends StringCallback {

    public final LessonReceiver owner;
    public final LessonReceiver.EmptyReceiveListener listener;
    public final ReceivingSheet2 doneHandler;
    public final BaseActivity activity;

    public ClaimResultCallback(LessonReceiver host,
                               LessonReceiver.EmptyReceiveListener l,
                               ReceivingSheet2 h,
                               BaseActivity a) {
        owner = host;
        listener = l;
        doneHandler = h;
        activity = a;
    }

    @Override
    public void success(String s) {
        listener.onFailure();
        // The key is the fixed prefix plus the current student id, so the flag is reset only for
        // the logged-in student.
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000001" + StudentApplication.getStudentId(), false);
        OttoManager.getInstance().post(new LessonClaimedEvent());
        doneHandler.hide();
        EventTracker.reportDebug("领取学练课1成功");
    }

    @Override
    public void failure(RetrofitError error) {
        // The activity's general error handling runs before the fixed tip text is shown.
        activity.handleError(error);
        activity.onTip("领取失败");
        EventTracker.reportDebug("领取学练课1失败");
    }
}
