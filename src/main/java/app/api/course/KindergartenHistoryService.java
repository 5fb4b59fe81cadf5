/*
 * Requests kindergarten history entries for a given end time and returns them as an RxJava
 * Observable, attaching the current user token from StudentApplication.
 */
package app.api.course;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.KindergartenHistory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import app.network.RetrofitFactory;

public class KindergartenHistoryService {
    @Inject
    public KindergartenHistoryService() {
    }

    /**
     * The token is read when this method runs, not when the returned Observable is subscribed.
     */
    public Observable<List<KindergartenHistory>> fetchKindergartenHistory(long endTime) {
        return RetrofitFactory.getHostRetrofit().create(HttpApi.class).getKindergartenHistory(
                endTime, StudentApplication.getToken());
    }
}
