/*
 * Loads the home screen's plan for today as an Observable of TodayTask through the recommend
 * Retrofit instance. The flag choosing whether recommendations are included is passed through
 * unchanged.
 */
package app.api;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.TodayTask;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import rx.Observable;

public class TodayTaskService {

    @Inject
    public TodayTaskService() {
    }

    /**
     * 首页获取今日计划
     */
    public Observable<TodayTask> loadTodayTaskAndArrange(boolean withRecommend) {
        // The token is read when this method runs, but the request is sent only once the
        // Observable is subscribed.
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .showTodayTaskAndArrange(withRecommend, StudentApplication.getToken());
    }
}
