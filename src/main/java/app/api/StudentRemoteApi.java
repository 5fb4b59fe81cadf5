/*
 * Gathers student-side remote calls for results, awards and gold, sharing, OCR, QR codes, learning
 * streaks and ranks. Each method creates an HttpApi proxy from the Retrofit instance chosen for
 * its endpoint and attaches the current access token. Callback methods enqueue at once and report
 * only through the callback, while Observable methods send when subscribed. The class has no
 * fields, so calls do not depend on one another. Several methods pick one of two endpoints from an
 * argument or from FeatureGate.isBlocked(), and several build JSON bodies from beans with GsonU.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StreamCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Collect;
import com.alvodex.stu.model.CourseDetailBean;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.model.OCRSubmitResult;
import com.alvodex.stu.model.ResultRankModel;
import com.alvodex.stu.model.ShareSuccessInfo;
import com.alvodex.stu.model.StageShareInfo;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TodayTaskShare;
import com.google.gson.JsonObject;

import app.di.CouponOrder;
import app.model.UserProfile;
import app.network.RetrofitFactory;
import app.util.FeatureGate;
import app.util.StudentInfoHelper;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentRemoteApi {

    /**
     * The grading string becomes the application/json body as given, with no checking or
     * re-encoding. isRealExercise only switches the endpoint; both branches use the long-timeout
     * host instance.
     */
    public void sendGradingData2(String id, String grading, boolean isRealExercise, StringCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), grading);
        HttpApi httpApi = RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi.class);
        if (isRealExercise) {
            httpApi.sendGradingDataRealExercise(id, body, StudentApplication.getAccessToken()).enqueue(callback);
        } else {
            httpApi.sendGradingData(id, body, StudentApplication.getAccessToken()).enqueue(callback);
        }
    }

    /**
     * Routes by name: "learning" or "exercise" go to sendArticleData, and "listening" or "test" go
     * to sendArticleDataToExam. Any other name, including null (StringUtils.equals is null-safe),
     * matches neither branch, so nothing is sent and the callback is never invoked.
     */
    public void sendArticleData(String name, String id, String json, StringCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        HttpApi httpApi = RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi.class);
        if (StringUtils.equals(name, "learning") || StringUtils.equals(name, "exercise")) {
            httpApi.sendArticleData(id, body, StudentApplication.getAccessToken()).enqueue(callback);
        } else if (StringUtils.equals(name, "listening") || StringUtils.equals(name, "test")) {
            httpApi.sendArticleDataToExam(id, body, StudentApplication.getAccessToken()).enqueue(callback);
        }
    }

    public void getStatisticLearning2(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getStatisticLearning(StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void directClaimResult(JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // FeatureGate.isBlocked() is read on every call, so consecutive calls can hit different
        // endpoints. When blocked, the K variant is sent with the extra "kindergarten" argument.
        if (FeatureGate.isBlocked()) {
            httpApi.directClaimResultK(StudentApplication.getAccessToken(), "kindergarten").enqueue(callback);
        } else {
            httpApi.directClaimResult(StudentApplication.getAccessToken()).enqueue(callback);
        }
    }

    public void getAwardResult(JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // Same gate as directClaimResult: when blocked, the request goes to getAwardResultK tagged
        // "kindergarten", and otherwise to the plain endpoint.
        if (FeatureGate.isBlocked()) {
            httpApi.getAwardResultK(StudentApplication.getAccessToken(), "kindergarten").enqueue(callback);
        } else {
            httpApi.getAwardResult(StudentApplication.getAccessToken()).enqueue(callback);
        }
    }

    public void submitGold2(String awardLogId, String cost, String addr, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .submitGold(awardLogId, cost, addr, StudentApplication.getAccessToken()).enqueue(callback);
    }

    /**
     * Matches sendGradingData2 with isRealExercise false: the same long-timeout instance, the same
     * endpoint and the unmodified body.
     */
    public void sendGradingDataOnly(String id, String grading, StringCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), grading);
        RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi.class).sendGradingData(id, body, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void claimAwardResult(JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        if (FeatureGate.isBlocked()) {
            // Same gate switch as the other award calls, all on the pay Retrofit instance.
            httpApi.claimAwardResultK(StudentApplication.getAccessToken(), "kindergarten").enqueue(callback);
        } else {
            httpApi.claimAwardResult(StudentApplication.getAccessToken()).enqueue(callback);
        }
    }

    /**
     * Builds the JSON body by hand from the current student id and a fixed package code, so
     * callers cannot choose the package.
     */
    public void submitLeactice(StringCallback callback) {
        HttpApi httpApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", StudentApplication.getStudentId());
        jsonObject.addProperty("packageCode", "PGDZS000002");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(jsonObject));
        httpApi.submitLeactice(body, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void sendExercisesData2(String typeToSend, String params, long sumTime, String timeJson,
                                   GsonCallback<Collect> callback) {
        // sumTime is turned into its decimal string by sumTime + "". For example, 125 is sent as
        // "125".
        RetrofitFactory.getHostRetrofit().create(HttpApi.class)
                .sendExercisesData(typeToSend, params, sumTime + "", timeJson, StudentApplication.getAccessToken())
                .enqueue(callback);
    }

    public void checkGoldAndScore2(JsonCallback callback) {
        // This overload sends only the token and 800.
        // CoinChangeCourseRepository.checkCoinGoldAndScore uses the variant that also sends a user
        // id and num.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).checkGoldAndScore(StudentApplication.getAccessToken(), 800).enqueue(callback);
    }

    /**
     * Routes by type: "listening" or "learning" go to sendListenTestData, and "test" goes to
     * sendTestData. Any other type sends nothing and the callback is never called. Here "learning"
     * reaches the listening endpoint, unlike in sendArticleData.
     */
    public void sendTestData(String type, String params, String data, String timeJson,
                             StreamCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        HttpApi httpApi = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        if (StringUtils.equals(type, "listening") || StringUtils.equals(type, "learning")) {
            httpApi.sendListenTestData(params, body, timeJson, StudentApplication.getAccessToken()).enqueue(callback);
        } else if (StringUtils.equals(type, "test")) {
            httpApi.sendTestData(params, body, timeJson, StudentApplication.getAccessToken()).enqueue(callback);
        }
    }

    public rx.Observable<TodayTask> getTodayTask() {
        // Always passes false for the arrange flag, whereas KindergartenRepository.getTodayTask
        // lets the caller choose.
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).showTodayTaskAndArrange(false, StudentApplication.getAccessToken());
    }

    public void getRecommendCard2(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getRecommendCard(StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void finishLessonPrepare(String lessonId, StringCallback callback) {
        // Passes true where LessonCourseRepository.markLessonPrepareFinished passes false to the
        // same endpoint.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).lessonPrepareFinished(lessonId, true, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void checkAwardState(JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        if (FeatureGate.isBlocked()) {
            httpApi.checkAwardStateK(StudentApplication.getAccessToken(), "kindergarten").enqueue(callback);
        } else {
            httpApi.checkAwardState(StudentApplication.getAccessToken()).enqueue(callback);
        }
    }

    public void createOrderByAward2(CouponOrder bean, JsonCallback callback) {
        // The CouponOrder bean is serialized with GsonU at call time and posted on the server API
        // Gson instance.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).createOrderByAward(requestBody, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void getShareUrlTodayTask2(TodayTaskShare share, StringCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(share));
        // The share type is fixed to "FINISH_TODAY_TASK", and only the TodayTaskShare bean varies.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getShareUrlTodayTask(body, "FINISH_TODAY_TASK", StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void shareSuccess2(String openId, String ucToken, String shareType, StringCallback callback) {
        // openId and ucToken go into the JSON body, while shareType travels as a separate request
        // argument.
        ShareSuccessInfo shareSuccessInfo = new ShareSuccessInfo(openId, ucToken);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(shareSuccessInfo));
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).shareSuccess(body, shareType, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void getMemberDiscountBuy2(String memberId, StringCallback callback) {
        // The first argument is fixed to "M00", so only memberId varies between calls.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMemberDiscountBuy("M00", memberId, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void getAchievementDailyUrl2(String shareType, String userNickName, String userPicUrl,
                                        String achievementName, String achievementDesc, String achievementPicUrl,
                                        long achievementGainTime, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getAchievementDailyUrl(shareType, userNickName,
                userPicUrl, achievementName, achievementDesc, achievementPicUrl,
                achievementGainTime, StudentApplication.getAccessToken()).enqueue(callback);
    }

    /**
     * Fills a StageShareInfo from the arguments and the current student, then picks the share
     * type. type 0 gives "LESSON_STAGE_UP", and any other value, such as 1 or -1, gives
     * "USER_LEVEL_UP".
     */
    public void getStageShareUrl(String title, String description, String imageName, String text, int type, StringCallback callback) {
        HttpApi httpApi = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        StageShareInfo stageShareInfo = new StageShareInfo();
        stageShareInfo.title = title;
        stageShareInfo.imageName = imageName;
        stageShareInfo.description = description;
        // When no current student is found, username and figureUrl stay unset and the request is
        // still sent.
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (null != student) {
            stageShareInfo.username = student.getNickname();
            stageShareInfo.figureUrl = student.getFigure_url();
        }
        stageShareInfo.text = text;
        // Serialization happens only after every field, text included, is set, so any new field
        // must be assigned before this step.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(stageShareInfo));
        if (type == 0) {
            httpApi.getShareUrl(body, "LESSON_STAGE_UP", StudentApplication.getAccessToken()).enqueue(callback);
        } else {
            httpApi.getShareUrl(body, "USER_LEVEL_UP", StudentApplication.getAccessToken()).enqueue(callback);
        }
    }

    public void submitOCRResult2(OCRSubmitResult bean, StringCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean));
        // The only call in this class that uses the OCR Retrofit instance.
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).submitOCRResult(body, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void getQRCodeValue2(StringCallback callback) {
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).getQRCodeValue(StudentApplication.getAccessToken()).enqueue(callback);
    }

    public rx.Observable<KeepLearnDay> getKeepLearnDay2() {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getKeepLearnDay(StudentApplication.getAccessToken());
    }

    public rx.Observable<KeepLearnDayStatist> getKeepLearnDayStatistics(String yearDate) {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .getKeepLearnDayStatics(yearDate, StudentApplication.getAccessToken());
    }

    public rx.Observable<List<ResultRankModel>> getBrivoVioRank2(String classId, String lessonId, String type, String lastId) {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getBrivoVioRank(classId, lessonId, type, lastId, StudentApplication.getAccessToken());
    }

    public void getBrivoVioAllResult2(String interactId, boolean isPreview, GsonCallback<CourseDetailBean> callback) {
        // Uses the plain host instance with a GsonCallback typed to CourseDetailBean, and
        // isPreview is forwarded unchanged.
        RetrofitFactory.getHostRetrofit().create(HttpApi.class)
                .getBrivoVioAllResult(interactId, isPreview, StudentApplication.getAccessToken()).enqueue(callback);
    }
}
