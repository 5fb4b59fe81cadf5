/*
 * Sends score ranking and reward requests: today's and total score rankings as Observables, a
 * share-success report and a one-time reward claim. Rankings and share reports use the host Gson
 * client. The claim uses the pay client and switches to the K variant with "kindergarten" when
 * FeatureGate.isBlocked() is true.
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

import rx.Observable;

public class ScoreRankApi {

    @Inject
    public ScoreRankApi() {
    }

    /**
     * 今日排行榜
     */
    public Observable<String> getScoreTodayRank2() {

        return RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getScoreTodayRank(StudentApplication.getToken());
    }

    /**
     * 总分排行榜
     */
    public Observable<String> getScoreTotalList2() {
        // As with today's ranking, the token is captured when this method is called, and the
        // Observable carries the raw String response.
        return RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getScoreTotalList(StudentApplication.getToken());
    }

    /**
     * 分享成功
     */
    public void shareSuccess4(String taskId, String typeId, String type, StringCallback callback) {
        ShareSuccessInfo info = new ShareSuccessInfo(taskId, typeId);
        // ShareSuccessInfo holds only the two ids, so type is passed separately to shareSuccess
        // rather than inside the JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(info));
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .shareSuccess(body, type, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 领取单次奖励
     */
    public void directClaimResult(final JsonCallback callback) {
        HttpApi api = RetrofitFactory.getPayRetrofit().create(HttpApi.class);

        // Evaluated per call, so the endpoint can differ between two consecutive claims if the
        // gate changes.
        if (FeatureGate.isBlocked()) {
            //幼儿(K)的特殊处理
            api
                    .directClaimResultK(StudentApplication.getToken(), "kindergarten")
                    .enqueue(callback);
        } else {
            api
                    .directClaimResult(StudentApplication.getToken())
                    .enqueue(callback);
        }
    }
}
