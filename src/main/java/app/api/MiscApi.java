/*
 * Collects unrelated endpoints: notifications, engine configs, polling, online reporting,
 * membership, syncing, schedules, ranks and complaints. Each method creates a new HttpApi proxy
 * from one of RetrofitFactory's instances and passes StudentApplication.getToken() in every call
 * but unbindJPush. Results reach the caller either through an enqueued callback (StringCallback,
 * JsonCallback or a typed GsonCallback) or through a returned rx.Observable. The three sync
 * methods map each ResponseBody into a new DownResponseBody built from that body and one of the
 * method's inputs. The class keeps no state between calls.
 */
package app.api;

import cn.selvonia.commons.converter.DownResponseBody;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Achievement;
import com.alvodex.stu.model.OmnipotentCommentTeacherBean;
import com.alvodex.stu.model.OralAllTestRecordBean;
import com.alvodex.stu.model.OralCommitResult;
import com.alvodex.stu.model.PostOnline;
import com.alvodex.stu.model.RelationshipUserBean;
import com.alvodex.stu.model.Result;
import com.alvodex.stu.model.ResultRankModel;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.SchoolOpenBoxBean;
import com.alvodex.stu.model.TodayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.model.NotificationMessage;
import app.util.FeatureGate;
import app.util.Logger;
import app.network.RetrofitFactory;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/***
 * 杂项
 */
public class MiscApi {

    public void consumeNotifications(String[] ids, StringCallback responseCallback) {
        // All ids go in a single request; the array is forwarded exactly as given.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).notificationConsume(ids, StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void retryEasemob(long orderId, StringCallback responseCallback) {
        HttpApi retrofit =  RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.easemobRetry(orderId, StudentApplication.getToken()).enqueue(responseCallback);
    }



    // 查询盒子配置
    public void getBoxConfig(final StringCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // A blocked FeatureGate selects getBoxConfigK and adds "kindergarten"; otherwise only the
        // token is sent.
        if (FeatureGate.isBlocked()) {
            retrofit.getBoxConfigK(StudentApplication.getToken(), "kindergarten").enqueue(responseCallback);
        } else {
            retrofit.getBoxConfig(StudentApplication.getToken()).enqueue(responseCallback);
        }
    }

    /**
     * 获取消息列表
     */
    public void getNotificationList2(GsonCallback<List<NotificationMessage>> gsonCallback) {
        // loadRead is always false, so callers cannot change it; the typed GsonCallback receives
        // the parsed List<NotificationMessage>.
        boolean loadRead = false;
        HttpApi retrofit = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        retrofit.getNotificationList(loadRead,StudentApplication.getToken()).enqueue(gsonCallback);
    }
    //获取自我评测引擎
    public void getSelfVoiceEngineConfig(StringCallback gsonCallback) {
        // Both engine-config methods use the recommend Retrofit and differ only in the endpoint
        // they call.
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        retrofit.getSelfVoiceEngineConfigure(StudentApplication.getToken()).enqueue(gsonCallback);
    }

    //获取引擎切换配置
    public void getSwitchEngineConfig(StringCallback gsonCallback) {
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        retrofit.getSwitchEngineConfigure(StudentApplication.getToken()).enqueue(gsonCallback);
    }


    public void getUnreadComments(StringCallback gsonCallback){
      HttpApi retrofit =  RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        retrofit.getUnreadComment(StudentApplication.getToken()).enqueue(gsonCallback);
    }

    public void pollWorking(StringCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        // Each call sends one polling request, as does pollWaiting below; any repetition is up to
        // the caller.
        retrofit.pollingWorking(StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void reportOnline(PostOnline online, StringCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        // GsonU.string runs twice on the same object, once for this log line and once for the
        // request body.
        Logger.logInfo("===" + GsonU.string(online));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(online));
        retrofit.studentOnline(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }

    /**
     * Sends the same request as MemberOrderApi.getKMemberInfo4.
     */
    public void getKMemberInfo3(JsonCallback responseCallback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getKMemberInfo(StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void getScheduleConfigToday(StringCallback responseCallback) {
        // Sends the same sheduleConfigToday request as ClassApi.sendScheduleConfigToday.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).sheduleConfigToday(StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void pollWaiting(GsonCallback<Result<Boolean>> responseCallback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).pollingWaiting(StudentApplication.getToken()).enqueue(responseCallback);
    }
    public void getFirstLoginGift2(StringCallback responseCallback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getFirstLoginGift("",StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void getTeacherRelationships(GsonCallback<List<RelationshipUserBean>> responseCallback) {
        HttpApi retrofit = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        // Always asks for the "teacher" relationship list; the typed callback receives the parsed
        // List<RelationshipUserBean>.
        retrofit.getRelationshipList("teacher", StudentApplication.getToken()).enqueue(responseCallback);
    }


    public void unbindJPush(String profileId, String jpushId, String channelId, StringCallback responseCallback) {
        // The only call in this class that sends no token; it passes the three ids to the host
        // Gson Retrofit.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).jPushUnBind(profileId, jpushId,channelId).enqueue(responseCallback);
    }

    public rx.Observable<DownResponseBody> syncFinishedCourse2(String requestJson) {
        // flatMap turns each emitted ResponseBody, together with the same requestJson, into a
        // DownResponseBody; an error from the request passes through unchanged.
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .syncFinishedCourse(requestJson, StudentApplication.getToken()).flatMap(responseBody -> rx.Observable.just(new DownResponseBody(responseBody, requestJson)));
    }

    public void checkCourseStatus(long courseId, StringCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        retrofit.checkCourseStatsu(courseId, StudentApplication.getToken()).enqueue(responseCallback);
    }

    public rx.Observable<String> queryPackageList() {
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        // Builds the body by hand with Gson's JsonObject: userId from StudentApplication plus a
        // packageList array holding the same three fixed codes on every call.
        JsonObject jo = new JsonObject();
        jo.addProperty("userId",StudentApplication.getStudentId());
        JsonArray ja = new JsonArray();
        ja.add("PGDZS000001");
        ja.add("PGDZS000002");
        ja.add("PGDZS000003");
        jo.add("packageList",ja);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(jo));
        // Returns the recommend Retrofit's Observable without subscribing to it.
        return retrofit.queryLeactice(requestBody,StudentApplication.getToken());
    }

    public void getMemberInfo2(JsonCallback responseCallback) {
        // Sends the same getMemberInfo request as MemberOrderApi.getMemberInfo3.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMemberInfo(StudentApplication.getToken()).enqueue(responseCallback);
    }



    // 删减或增加免费课消耗的试听课数量
    public void getUpdateRecorderCount2(int num, String expLevel, JsonCallback responseCallback) {
        // num and expLevel are forwarded unchanged; no range check is made here.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getUpdateRecorderCount(num, expLevel, StudentApplication.getToken()).enqueue(responseCallback);
    }




    public void saveOralTestRecord(OralAllTestRecordBean bean, GsonCallback<OralCommitResult> responseCallback) {
        // bean is serialised to JSON and sent through the plain host Retrofit; the reply is parsed
        // into OralCommitResult for the callback.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean));
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).saveOralTestRecordInfo(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }


    public void getMemberWelfare2(GsonCallback<SchoolOpenBoxBean> responseCallback) {
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        retrofit.getMemberWelfare(StudentApplication.getToken()).enqueue(responseCallback);
    }






    //获取勋章
    public void getAchievement2(GsonCallback<Achievement> responseCallback) {
        HttpApi retrofit = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        retrofit.getAchievement(StudentApplication.getToken()).enqueue(responseCallback);
    }



    public rx.Observable<DownResponseBody> syncBuyInfo2(String keepDays) {
        // keepDays serves both as the request argument and as the value placed into each resulting
        // DownResponseBody.
        rx.Observable<ResponseBody> ob = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).syncBuyInfo(
                StudentApplication.getToken(), keepDays);
        return ob.flatMap(responseBody -> rx.Observable.just(new DownResponseBody(responseBody, keepDays)));
    }
    public rx.Observable<DownResponseBody> syncWord2(RequestBody requestBody, String syncDate, String operateSign) {
        // The emitted body is paired with operateSign, not with syncDate.
        rx.Observable<ResponseBody> ob = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).syncWord(requestBody, syncDate, operateSign,
                StudentApplication.getToken());
        return ob.flatMap(responseBody -> rx.Observable.just(new DownResponseBody(responseBody, operateSign)));

    }

    public rx.Observable<TodayTask> showTodayTaskAndArrange2(boolean preLoad) {
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        // preLoad is forwarded as given; ShareApi.getTodayTask makes the same call with false.
        return retrofit.showTodayTaskAndArrange(preLoad, StudentApplication.getToken());
    }



    public void getSchedule2(int days, int type, JsonCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        // The student id is read from StudentApplication; days and type are forwarded unchanged.
        retrofit.getSchedule(StudentApplication.getStudentId(), days, type, StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void getAwardExpiredAlert2(StringCallback responseCallback) {
        RetrofitFactory.getPayRetrofit().create(HttpApi.class).getAwardExpiredAlert(StudentApplication.getToken()).enqueue(responseCallback);
    }

    // 获取包月课包信息
    public rx.Observable<String> getNewMemberInfoHome2() {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).getNewMemberInfoHome(StudentApplication.getToken());
    }
    // 获取扫码上课信息
    public void getCourseQRCodeValue(String scanValue, GsonCallback<ScanCourseInfo> responseCallback) {
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        // scanValue is forwarded unchanged, and the response is parsed into ScanCourseInfo for the
        // callback.
        retrofit.gotCourseQRCodeValue(scanValue, StudentApplication.getToken()).enqueue(responseCallback);
    }
    // 获取统计信息
    public rx.Observable<List<ResultRankModel>> getBrivoVioRank3(String studentId, String classGroupId, String schoolType, String campus_module) {
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        // The four filters are passed in the order given, ahead of the token, and the parsed rank
        // list comes back as an Observable.
        return retrofit.getBrivoVioRank(studentId, classGroupId, schoolType,campus_module, StudentApplication.getToken());
    }

    /**提交所有投诉
     * @param responseCallback
     */
    public void submitComplaint(OmnipotentCommentTeacherBean bean, StringCallback responseCallback) {
        // Posts to the same submitComplain endpoint as ComplaintApi.submitComplaintTags, but with
        // an OmnipotentCommentTeacherBean as the body.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean));
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        retrofit.submitComplain(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void postStudentRecord2(Map<String, Object> map, StringCallback responseCallback) {
        // The map is serialised as it stands, so its keys become the JSON field names.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(map));
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .postStudentRecord(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }


    public void parseReadingTeacherCourse2(String json, StringCallback responseCallback) {
        // json is sent as a plain string argument, not as a RequestBody.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).parseReadingTeacherCourse(json, StudentApplication.getToken()).enqueue(responseCallback);
    }

}
