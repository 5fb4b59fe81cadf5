/*
 * Handles the reply to a lesson claim request: failure reports the network error to the activity
 * and shows a tip, while success notifies the listener, clears a per-student preference flag,
 * posts LessonReceivedEvent and hides the next sheet. Both paths send a debug report through
 * EventTracker.
 */
package app.util;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.event.LessonReceivedEvent;

public class LessonRewardCallback extends StringCallback {

    public final LessonReceiver lessonPresenter;

    public final LessonReceiver.EmptyReceiveListener listener;

    public final ReceivingSheet2 nextStep;

    public final BaseActivity activity;

    public LessonRewardCallback(LessonReceiver lessonPresenter, LessonReceiver.EmptyReceiveListener listener,
                                ReceivingSheet2 nextStep, BaseActivity activity) {
        this.lessonPresenter = lessonPresenter;
        this.listener = listener;
        this.nextStep = nextStep;
        this.activity = activity;
    }

    @Override
    public void failure(RetrofitError error) {
        activity.onNetworkError(error);
        activity.onTip("领取失败");
        EventTracker.reportDebug("领取学练课1失败");
    }

    @Override
    public void success(String lesson) {
        // Runs first, ahead of the preference write, the event and the hide.
        listener.onFailure();
        // The key is a fixed prefix plus the current student id, so the flag is stored per
        // student.
        PreferenceU.getInstance(StudentApplication.getInstance()).
                saveBoolean("PGDZS000001" + StudentApplication.getStudentId(), false);
        // Posted through OttoManager so any subscriber to LessonReceivedEvent learns of the claim.
        OttoManager.getInstance().post(new LessonReceivedEvent());
        nextStep.hide();
        EventTracker.reportDebug("领取学练课1成功");
    }
}
