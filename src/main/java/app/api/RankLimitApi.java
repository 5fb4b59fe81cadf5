/*
 * Sends ranking and limited reward requests: today's score ranking as an Observable, the user's
 * classes, sharing a ranking with a level, and two claim calls, one with a level and one without.
 * Claims go to the pay client and use a K variant with the fixed "kindergarten" value when
 * FeatureGate.isBlocked() is true at call time. All other calls use the host Gson client.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import javax.inject.Inject;

import rx.Observable;

public class RankLimitApi {

    @Inject
    public RankLimitApi() {
    }

    /**
     * 今日排行榜
     */
    public Observable<String> getScoreTodayRank3() {

        // The token is evaluated when this method runs, not when the Observable is later
        // subscribed.
        return RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getScoreTodayRank(StudentApplication.getToken());
    }


    // 获取用户班级
    public void getUserClasses(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getUserClasses(StudentApplication.getToken())
                .enqueue(callback);
    }


    // 分享排行榜加级别
    public void shareRankLevel2(String type, String url, String webUrl, String imageUrl, String typeLink, String title, String des, int level, StringCallback callback) {
        // All eight share values pass through unchanged, and the int level goes just before the
        // token.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .shareRankLevel(type, url, webUrl, imageUrl, typeLink, title, des, level, StudentApplication.getToken())
                .enqueue(callback);
    }

    // 按级别领取
    public void limitClaimResultByCode(final String level, final JsonCallback callback) {
        HttpApi api = RetrofitFactory.getPayRetrofit()
                .create(HttpApi.class);
        if (FeatureGate.isBlocked()) {
            // level is passed as a String unchanged, with no parsing or range check here.
            api.limitClaimResultK(level, StudentApplication.getToken(), "kindergarten").enqueue(callback);
        } else {
            api.limitClaimResult(level, StudentApplication.getToken()).enqueue(callback);
        }
    }

    // 领取（不带级别）
    public void limitClaimResult(final JsonCallback callback) {
        // Same gate check as limitClaimResultByCode, but the overloads called here carry no level.
        HttpApi api = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        if (FeatureGate.isBlocked()) {
            api.limitClaimResultK(StudentApplication.getToken(), "kindergarten").enqueue(callback);
        } else {
            api.limitClaimResult(StudentApplication.getToken()).enqueue(callback);
        }
    }


}
