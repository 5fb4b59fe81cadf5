/*
 * Handles the server's answer when lesson 3 is received from the floating-box dialog. It updates
 * the same per-student preferences, sheet and listener as LessonThreeWeChatCallback and uses the
 * same failure handling. It differs in two ways: it posts no LessonReceivedEvent, and it logs
 * different debug messages.
 */
package app.util;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

public class ManualLessonThreeWeChatCallback extends StringCallback {
    public final LessonReceiver presenter;
    public final BaseActivity activity;
    public final WechatReceivingSheet refresher;
    public final LessonReceiver.EmptyReceiveListener callback;

    public ManualLessonThreeWeChatCallback(LessonReceiver presenter, BaseActivity activity, WechatReceivingSheet refresher,
                                     LessonReceiver.EmptyReceiveListener callback){
        super();
        this.presenter = presenter;
        this.activity = activity;
        this.refresher = refresher;
        this.callback = callback;
    }

    @Override
    public void success(String s) {
        // The "PGDZS000003" flag is cleared before the sheet hides, and "hasReceived3" is set only
        // after the listener runs.
        activity.onTip("提交成功，等待发放~");
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000003"
                + StudentApplication.getStudentId(), false);
        refresher.hide();
        callback.onSkip();
        EventTracker.reportDebug("点击悬浮框弹框领取学练课3成功");
        PreferenceU.getInstance(StudentApplication.getInstance()).
                saveBoolean("hasReceived3" + StudentApplication.getStudentId(), true);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.handleError(retrofitError);
        activity.onTip("提交失败~");
        EventTracker.reportDebug("点击悬浮框弹框领取学练课3失败");
    }
}
