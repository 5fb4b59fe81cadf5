/*
 * Decides whether a student may claim a free practice-lesson package and shows the matching claim
 * sheet. Its confirm posts a JSON request, and the result goes to a callback object that holds
 * this receiver, the sheet, the activity and the listener. Eligibility comes from per-student
 * preference flags keyed by package code + student id, and from StudentIdentityChecker.
 * receiveLesson checks package 1 and then package 3. receiveFirstLesson checks only package 1 for
 * non-paid members. showWeChatPopup shows the WeChat sheet with no check.
 */
package app.util;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import app.network.RetrofitFactory;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 领取学练课工具类
 */

public class LessonReceiver {

    /**
     * When no sheet is shown, listener.onSuccess is called directly. When a sheet is shown, the
     * callback passed to the request decides what the listener gets.
     */
    public void receiveLesson(BaseActivity activity, EmptyReceiveListener listener) {
        // For example, student id "42" gives the key "PGDZS00000142".
        String alvodexSpecialPurchaseKey = "PGDZS000001" + StudentApplication.getStudentId();
        boolean purchasedGdzs1 = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean(alvodexSpecialPurchaseKey, false);
        if (purchasedGdzs1) {
            EventTracker.reportDebug("弹框显示领取学练课1");
            // 弹框
            ReceivingSheet2 receivingSheet = ReceivingSheet2.newInstance();
            receivingSheet.attach(activity);
            receivingSheet.show();
            receivingSheet.setListener(() -> submitLessonPackage("PGDZS000001", new LessonRewardCallback(this,listener,receivingSheet,activity)));
        } else {
            String packageCode = "PGDZS000003";
            String toeflLessonKey = packageCode + StudentApplication.getStudentId();
            boolean purchasedGdzs3 = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean(toeflLessonKey, false);
            int finishedCourseSvAmount = StudentIdentityChecker.instance.getFinishedClassSvAmount((StudentIdentityInfo) null);
            // Package 3 needs its purchase flag and at least one finished class, counted by the
            // checker with null identity info.
            boolean canReceiveToeflLesson = purchasedGdzs3 && finishedCourseSvAmount > 0;
            if (canReceiveToeflLesson) {
                boolean hasRecived3 = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("hasReceived3" + StudentApplication.getStudentId());
                // Once the hasReceived3 flag is set, the sheet is skipped and success is reported
                // at once.
                if (hasRecived3) {// 如果已领取过 3 就不再弹框了。
                    listener.onSuccess();
                } else {
                    EventTracker.reportDebug("弹框显示领取学练课3");
                    WechatReceivingSheet receivingSheet = WechatReceivingSheet.create();
                    receivingSheet.attach(activity);
                    receivingSheet.show();
                    receivingSheet.setListener(weChatName -> submitWeChatName(weChatName, new LessonThreeWeChatCallback(this,activity,receivingSheet,listener)));
                }
            } else {
                // onSuccess is also used when the student is not eligible, so the caller goes on
                // as if done, and the debug event notes a purchase is needed.
                listener.onSuccess();
                EventTracker.reportDebug("无法领取学练课，需要去购买。");
            }
        }
    }

    /**
     * Shows the WeChat sheet with no eligibility check and uses the manual callback variant.
     */
    public void showWeChatPopup(BaseActivity activity, EmptyReceiveListener listener) {
        EventTracker.reportDebug("点击悬浮框弹框显示领取学练课3");
        WechatReceivingSheet receivingSheet = WechatReceivingSheet.create();
        receivingSheet.attach(activity);
        receivingSheet.show();
        receivingSheet.setListener(weChatName -> submitWeChatName(weChatName, new ManualLessonThreeWeChatCallback(this,activity,receivingSheet,listener)));
    }

    public void receiveFirstLesson(BaseActivity activity, EmptyReceiveListener listener) {
        String alvodexSpecialPurchaseKey = "PGDZS000001" + StudentApplication.getStudentId();
        boolean purchasedGdzs1 = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean(alvodexSpecialPurchaseKey, false);
        boolean isPaidMember = StudentIdentityChecker.instance.isPaidMember(null);
        // If the student is not eligible, nothing is shown and the listener is never called.
        if (purchasedGdzs1 && !isPaidMember) {
            EventTracker.reportDebug("弹框显示领取学练课1");
            // 弹框
            ReceivingSheet2 receivingSheet = ReceivingSheet2.newInstance();
            receivingSheet.attach(activity);
            receivingSheet.show();
            receivingSheet.setListener(() -> submitLessonPackage("PGDZS000001", new ClaimResultCallback(this, listener, receivingSheet, activity)));
        }
    }

    /**
     * 调用接口，提交用户的微信号
     */
    public void submitWeChatName(String weChatName, StringCallback callback) {
        HttpApi httpApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        JsonObject object = new JsonObject();
        // The body is {"userId": id, "nameWx": name}. Long.valueOf throws NumberFormatException if
        // the student id is not numeric. The call is queued asynchronously with the user token.
        object.addProperty("userId", Long.valueOf(StudentApplication.getStudentId()));
        object.addProperty("nameWx", weChatName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(object));
        httpApi.submitWeiXinNum(body, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 调用接口，领取学练课
     */
    public void submitLessonPackage(String code, StringCallback callback) {
        HttpApi httpApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        JsonObject object = new JsonObject();
        // Same body shape as the WeChat request, with packageCode in place of nameWx.
        object.addProperty("userId", Long.valueOf(StudentApplication.getStudentId()));
        object.addProperty("packageCode", code);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(object));
        httpApi.submitLeactice(body, StudentApplication.getToken()).enqueue(callback);
    }

    public interface ReceiveListener {
        void onSuccess();

        void onFailure();

        void onSkip();
    }

    /**
     * Each method does nothing, so subclasses override only the events they use.
     */
    public static class EmptyReceiveListener implements ReceiveListener {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onSkip() {

        }
    }
}
