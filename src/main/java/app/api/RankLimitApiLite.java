/*
 * A smaller ranking API that gets the user's classes, shares a ranking with a level and claims by
 * level. It sends the same requests as the matching RankLimitApi methods. The claim goes to the
 * pay client and uses the K variant with "kindergarten" when FeatureGate.isBlocked() is true.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import javax.inject.Inject;

public class RankLimitApiLite {

    @Inject
    public RankLimitApiLite() {
    }


    // 获取用户班级
    public void getUserClasses3(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getUserClasses(StudentApplication.getToken())
                .enqueue(callback);
    }


    // 分享排行榜加级别
    public void shareRankLevel3(String type, String url, String webUrl, String imageUrl, String typeLink, String title, String des, int level, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .shareRankLevel(type, url, webUrl, imageUrl, typeLink, title, des, level, StudentApplication.getToken())
                .enqueue(callback);
    }

    // 按级别领取
    public void limitClaimResultByCode(final String level, final JsonCallback callback) {
        HttpApi api = RetrofitFactory.getPayRetrofit()
                .create(HttpApi.class);
        // The gate is read on every call, so a change applies from the next claim without
        // recreating this object.
        if (FeatureGate.isBlocked()) {
            api.limitClaimResultK(level, StudentApplication.getToken(), "kindergarten").enqueue(callback);
        } else {
            api.limitClaimResult(level, StudentApplication.getToken()).enqueue(callback);
        }
    }
}
