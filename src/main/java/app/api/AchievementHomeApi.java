/*
 * Fetches a class ranking for a given level and the home achievement summary, both over the host
 * Gson client with the current token.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.HomeAchievement;
import com.alvodex.stu.model.RankCourseLevel;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import rx.Observable;

public class AchievementHomeApi {

    @Inject
    public AchievementHomeApi() {
    }

    /**
     * 获取指定级别的班级排行
     */
    public Observable<RankCourseLevel> getRankForLevel(long level) {
        // Returns the Observable instead of queuing a call. The token is evaluated when this
        // method runs, so an Observable that is kept and subscribed later still carries that
        // token.
        return RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getRankClassUserForLevel(level, StudentApplication.getToken());
    }


    /**
     * 获取成就 获取达成情况
     */
    public void getHomeAchievement(GsonCallback<HomeAchievement> callback){
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getAchievementForHome(StudentApplication.getToken())
                .enqueue(callback);
    }
}
