/*
 * Wraps claim-result and sharing endpoints of HttpApi. Each method builds an HttpApi proxy from
 * one of RetrofitFactory's Retrofit instances and enqueues the call with the caller's callback, so
 * results arrive asynchronously and nothing is returned. No state is kept, and the session token
 * is read from StudentApplication.getToken() at call time. The three claim-result methods check
 * FeatureGate.isBlocked() on each call and, when it is true, switch to the K-suffixed endpoints,
 * which take an extra "kindergarten" argument after the token.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import okhttp3.RequestBody;

public class ClaimResultApi {
    public void fetchDirectClaimResult(JsonCallback callback) {
        // Claim results go through the pay Retrofit instance, while the share methods below use
        // the host or server-API ones.
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // The gate is read per request, so a change in its answer takes effect on the next call
        // without rebuilding this object.
        if (FeatureGate.isBlocked())
            httpApi.directClaimResultK(StudentApplication.getToken(),"kindergarten").enqueue(callback);
        else
            httpApi.directClaimResult(StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchLimitClaimResult(JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        if (FeatureGate.isBlocked())
            httpApi.limitClaimResultK(StudentApplication.getToken(),"kindergarten").enqueue(callback);
        else
            httpApi.limitClaimResult(StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchLimitClaimResultById(String id, JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // The id comes first in both variants, ahead of the token; the K variant adds
        // "kindergarten" as the last argument.
        if (FeatureGate.isBlocked())
            httpApi.limitClaimResultK(id,StudentApplication.getToken(),"kindergarten").enqueue(callback);
        else
            httpApi.limitClaimResult(id,StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 新版获取分享链接
     */
    public void fetchShareOnlineUrlNew(String shareType, String cardId, String orderId, String courseInfoId, String studentId, String togetherId, String tags, StringCallback callback) {
        // Takes the same arguments as fetchShareOnlineUrl below but calls a different HttpApi
        // method, getShareOnlineUrlNew; the token is appended last.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getShareOnlineUrlNew(shareType, cardId, orderId, courseInfoId, studentId, togetherId, tags, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 分享订单成功判断
     *
     * @param callback
     */
    public void reportShareSuccessBody(RequestBody requestBody, String fragment, StringCallback callback) {
        // The caller builds the body, and the fragment is passed straight through to shareSuccess;
        // CommentApi.reportShareSuccess and ShareApi3.reportShareSuccess make the same call.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .shareSuccess(requestBody, fragment, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 获取分享链接
     *
     * @param requestBody
     */
    public void fetchShareUrlBody(RequestBody requestBody, String type, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .getShareUrl(requestBody, type, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 分享推荐好友上课/获得分享上课
     */
    public void fetchShareOnlineUrl(String shareType, String cardId, String orderId, String courseInfoId, String studentId, String togetherId, String tags, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getShareOnlineUrl(shareType, cardId, orderId, courseInfoId, studentId, togetherId, tags, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 件推荐好友上课成功通知
     *
     * @param id
     * @param sceneStr
     * @param callback
     */
    public void reportRemoteShare(String id, String sceneStr, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .remoteShareSuccess(id, sceneStr, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 分享公开课
     *
     * @param callback
     */
    public void sharePublicClass2(String couseId, StringCallback callback) {
        // Unlike the other share calls, this one uses the server-API Retrofit instance and fills
        // in the student id from StudentApplication and the fixed type "PUBLIC", so only the
        // course id comes from the caller.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .sharePublicClass(couseId, StudentApplication.getStudentId(), "PUBLIC", StudentApplication.getToken()).enqueue(callback);

    }
}
