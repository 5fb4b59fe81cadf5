/*
 * Sends achievement requests: a share-image request, a share-success report and a one-time reward
 * claim. Each method builds an HttpApi proxy from a RetrofitFactory client and reads the current
 * login token from StudentApplication at the moment of the call. It then queues the request, so
 * the reply reaches the caller only through the callback. The class keeps no state, so its methods
 * can be called in any order.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ShareSuccessInfo;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AchievementApi {

    @Inject
    public AchievementApi() {
    }

    /**
     * 分享达成图片,ifShare：是否分享
     */
    public void getAchievementDailyUrl(String achievementId, String title, String imageUrl, String typeLink, String type, String ifShare, long timestamp, String extra, StringCallback callback) {
        // All eight caller values are passed through unchanged, and the token is appended as the
        // last argument.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getAchievementDailyUrlNew(achievementId, title, imageUrl, typeLink, type, ifShare, timestamp, extra, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 分享成功（学生）
     */
    public void shareSuccess3(String taskId, String typeId, String type, StringCallback callback) {
        ShareSuccessInfo info = new ShareSuccessInfo(taskId, typeId);
        // GsonU serialises the two ids as the JSON body, while type travels as a separate
        // argument. The media type names no charset, so OkHttp 3 encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(info));
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .shareSuccess(body, type, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 领取单次奖励
     */
    public void claimDirectResult(final JsonCallback callback) {
        HttpApi api = RetrofitFactory.getPayRetrofit()
                .create(HttpApi.class);

        // The gate is read on every call, so a change applies from the next claim. When it is set,
        // the K variant also receives the fixed "kindergarten" value.
        if (FeatureGate.isBlocked()) {
            //幼儿(K)的特殊处理
            api
                    .directClaimResultK(StudentApplication.getToken(), "kindergarten")
                    .enqueue(callback);
        }else {
            api
                    .directClaimResult(StudentApplication.getToken())
                    .enqueue(callback);

        }
    }
}
