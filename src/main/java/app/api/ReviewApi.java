/*
 * Handles review-class requests: submitting answers and tags, sending heartbeats, checking trial
 * and teacher-choice status for a work order, picking a teacher, and editing the English name.
 * Every method builds a new HttpApi proxy, appends StudentApplication.getToken() and enqueues the
 * Call for the supplied callback. The two requestById overloads differ only in callback type, so
 * the callback argument alone decides which endpoint is called.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;
import com.alvodex.stu.model.Result;
import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.ReviewTag;
import com.alvodex.stu.utils.config.ValueMaps;

import app.network.RetrofitFactory;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/***
 * 复习
 */
public class ReviewApi {
    @Inject
    public ReviewApi() {}

    /**
     * 复习完成，提交测试记录
     * @param mAllAnswers
     * @param responseCallback
     */
    public void submitReviewAnswer(DeterMineToReviewReportAnswerList mAllAnswers, StringCallback responseCallback) {
        // The answer list is serialised into a JSON body and posted through the recommend
        // Retrofit.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(mAllAnswers));
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .postDeterMineToReviewAnswer(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void sendReviewHeartbeat(ReviewStateInfo reviewInfo, StringCallback callback) {
        // Serialises reviewInfo afresh on each call; one call sends one heartbeat, so any
        // repetition is up to the caller.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(reviewInfo));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).heartBeatOfReviewClass(body,StudentApplication.getToken()).enqueue(callback);
    }

    public void getReviewTags(JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getAllReviewTags(StudentApplication.getToken()).enqueue(callback);
    }

    /** Whether the class of this work order was a trial class. */
    public void requestById(long workOrderId, GsonCallback<Result<Boolean>> callback) {
        // The overload taking a GsonCallback<Result<Boolean>> calls checkExperience, which also
        // sends the current student id.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).checkExperience(StudentApplication.getStudentId(), workOrderId, StudentApplication.getToken()).enqueue(callback);
    }

    /** Whether choosing the teacher is offered for this work order. */
    public void requestById(long workOrderId, JsonCallback callback) {
        // The overload taking a JsonCallback calls checkSelectTeacher, which sends only the work
        // order id and the token.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).checkSelectTeacher(workOrderId, StudentApplication.getToken()).enqueue(callback);
    }

    /** Picks the reviewed teacher again, as LessonProgressModel.queryProgress. */
    public void markReviewed(long workOrderId, long teacherId, JsonCallback callback) {
        // Sends workOrderId, teacherId and the current student id from StudentApplication, in that
        // order.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).clickSelectTeacher(workOrderId, teacherId, StudentApplication.getStudentId(), StudentApplication.getToken()).enqueue(callback);
    }

    public void submitReviewTag(ReviewTag tag, JsonCallback callback) {
        // tag is serialised to a JSON body and posted through the server-API Retrofit.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(tag));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).commitAllReviewTags(body, StudentApplication.getToken()).enqueue(callback);
    }

    /** As ScheduleApi.changeEnglishName: a DEFAULT gender sends only the name. */
    public void submitEnglishName(String englishName, String gender, StringCallback callback) {
        // The ternary chooses the Call and enqueues it in one expression. A null gender does not
        // equal DEFAULT under StringUtils.equals, so it goes to changeEnglishNameAndGender.
        HttpApi api = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        (StringUtils.equals(gender, ValueMaps.Gender.DEFAULT.name()) ? api.changeEnglishName(englishName, StudentApplication.getToken())
                : api.changeEnglishNameAndGender(englishName, gender, StudentApplication.getToken())).enqueue(callback);
    }
}
