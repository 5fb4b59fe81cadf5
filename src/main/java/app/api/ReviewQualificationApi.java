/*
 * Checks whether the student may apply to review, returning an Observable from the recommend
 * client. It always passes a fixed true as the first argument, along with the current token.
 */
package app.api;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.DeterMineToReview;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import rx.Observable;

public class ReviewQualificationApi {
    @Inject
    public ReviewQualificationApi() {
    }

    /**
     * 判定学生当前申请评论资格
     */
    public Observable<DeterMineToReview> fetchQualification() {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi.class)
                .getDeterMineToReviewQualification(true, StudentApplication.getToken());
    }
}
