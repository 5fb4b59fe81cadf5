/*
 * Posts share events and reads learning progress and award results. The share methods serialise a
 * model (TodayTaskShare, ShareSuccessInfo or a filled CourseOnlineUpload) to a JSON body and
 * enqueue the call for a StringCallback. The progress reads return rx.Observables from the host or
 * recommend Retrofit. getAwardResult switches endpoint on FeatureGate.isBlocked(). These methods
 * are added to those inherited from ClaimResultApi, and the class declares no fields of its own.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CourseOnlineUpload;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.model.ShareSuccessInfo;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TodayTaskShare;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Share
 */
public class ShareApi extends ClaimResultApi {

    /**
     * 分享
     *
     */
    public void shareTodayTask(TodayTaskShare param, StringCallback responseCallback) {
        MediaType jsonMedia = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonMedia, GsonU.string(param));
        // The activity label is the same fixed value on every call and is sent as a separate
        // argument beside the body.
        String activityLabel = "FINISH_TODAY_TASK";
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.getShareUrlTodayTask(requestBody, activityLabel, StudentApplication.getToken()).enqueue(responseCallback);
    }


    /**
     * 获取今日任务
     * */
    public rx.Observable<TodayTask> getTodayTask() {
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        // Always passes false for preLoad; MiscApi.showTodayTaskAndArrange2 makes the same call
        // with the flag chosen by the caller.
        return retrofit.showTodayTaskAndArrange(false, StudentApplication.getToken());
    }


    /**
     * 获取奖励结果
     */
    public void getAwardResult(JsonCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // A blocked FeatureGate selects getAwardResultK with the extra "kindergarten" argument;
        // otherwise only the token is sent.
        if (FeatureGate.isBlocked()) {
            retrofit.getAwardResultK(StudentApplication.getToken(), "kindergarten").enqueue(responseCallback);
        } else {
            retrofit.getAwardResult(StudentApplication.getToken()).enqueue(responseCallback);
        }
    }


    public void reportShareSuccess(String type, String shareId, String shareType, StringCallback responseCallback) {
        // type and shareId go into the JSON body, while shareType is sent as a separate argument
        // beside it.
        ShareSuccessInfo successInfo = new ShareSuccessInfo(type, shareId);
        MediaType jsonMediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonMediaType, GsonU.string(successInfo));
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.shareSuccess(requestBody, shareType, StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void postShareScore(long testResultId, String ratio, StringCallback responseCallback) {
        // Fills an upload record for a share: gold is "0", ratio goes into the message field, and
        // the test result id is written into score as text, so 42 becomes "42".
        CourseOnlineUpload onlineUpload = new CourseOnlineUpload();
        onlineUpload.setGold("0");
        onlineUpload.setMessage(ratio);
        onlineUpload.setScore(String.valueOf("" + testResultId));
        onlineUpload.setType("SHARE");
        // userId is read from StudentApplication rather than passed in.
        onlineUpload.setUserId(StudentApplication.getStudentId());

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, GsonU.string(onlineUpload));
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.postCourseOnlineScore(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }

    /**
     * 获取已学习信息
     */
    public rx.Observable<KeepLearnDay> getKeepLearnDay3() {
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        return retrofit.getKeepLearnDay(StudentApplication.getToken());
    }


        // 已学天数 已学课程 已学知识点
    public rx.Observable<KeepLearnDayStatist> getKeepLearnDayStatistics(String userId) {
        // Unlike most calls here, userId comes from the caller and is not read from
        // StudentApplication.
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        return retrofit.getKeepLearnDayStatics(userId, StudentApplication.getToken());
    }
}
