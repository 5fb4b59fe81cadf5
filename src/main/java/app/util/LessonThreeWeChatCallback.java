/*
 * Handles the server's answer to a request to receive lesson 3. On success it shows a tip and
 * clears the per-student "PGDZS000003" preference. It then posts LessonReceivedEvent on the Otto
 * bus, hides the sheet, calls the listener's onSkip and logs a debug event. Last, it marks
 * "hasReceived3" true for the student. On failure the activity handles the error and shows a
 * failure tip, and the failure is logged.
 */
package app.util;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.event.LessonReceivedEvent;

public class LessonThreeWeChatCallback extends StringCallback {
    public final LessonReceiver presenter;
    public final BaseActivity activity;
    public final WechatReceivingSheet refresher;
    public final LessonReceiver.EmptyReceiveListener callback;

    public LessonThreeWeChatCallback(LessonReceiver presenter, BaseActivity activity, WechatReceivingSheet refresher,
                                     LessonReceiver.EmptyReceiveListener callback){
        super();
        this.presenter = presenter;
        this.activity = activity;
        this.refresher = refresher;
        this.callback = callback;
    }

    @Override
    public void success(String s) {
        activity.onTip("提交成功，等待发放~");
        // Both preference keys append the student id, so the flags are kept separately for each
        // student on the device.
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000003"
                + StudentApplication.getStudentId(), false);
        // Subscribers on the bus learn of the receipt before the sheet closes.
        OttoManager.getInstance().post(new LessonReceivedEvent());
        refresher.hide();
        callback.onSkip();
        EventTracker.reportDebug("领取学练课3成功");
        PreferenceU.getInstance(StudentApplication.getInstance()).
                saveBoolean("hasReceived3" + StudentApplication.getStudentId(), true);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.handleError(retrofitError);
        activity.onTip("提交失败~");
        EventTracker.reportDebug("领取学练课3失败");
    }
}
