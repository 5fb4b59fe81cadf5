package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;
import com.alvodex.stu.model.ReviewStateInfo;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/***
 * 复习
 */
public class ReviewApi {
    /**
     * An injectable no-argument constructor lets the injector, or ReviewApiProvider, create
     * instances. The class keeps no state.
     */
    @Inject
    public ReviewApi() {}

    /**
     * 复习完成，提交测试记录
     * @param mAllAnswers
     * @param responseCallback
     */
    public void submitReviewAnswer(DeterMineToReviewReportAnswerList mAllAnswers, StringCallback responseCallback) {
        // All answers are serialized into one JSON body and posted in a single request.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(mAllAnswers));
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .postDeterMineToReviewAnswer(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void sendReviewHeartbeat(ReviewStateInfo reviewInfo, StringCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(reviewInfo));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).heartBeatOfReviewClass(body,StudentApplication.getToken()).enqueue(callback);
    }
}
