/*
 * Posts a review report answer list through the getRecommendRetrofit client. The model is
 * serialized with GsonU into a JSON body and sent with the current token, and the reply is handed
 * asynchronously to the StringCallback.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Retrofit版本的api
 */

public class ReviewAnswerApi {
    @Inject
    public ReviewAnswerApi() {
    }

    public void postReviewAnswer(DeterMineToReviewReportAnswerList deterMineToReviewReportAnswerList, StringCallback callback) {
        // The list is serialized now, so later changes to it do not reach the request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(deterMineToReviewReportAnswerList));
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class)
                .postDeterMineToReviewAnswer(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }
}
