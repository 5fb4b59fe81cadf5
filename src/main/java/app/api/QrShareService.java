/*
 * Groups requests tied to QR codes, coupons and sharing. Device check and activation, coupon
 * parsing, share short links, share reporting, scan login and member class info each go to their
 * own endpoint. The methods spread over the server API, online, pay, pay Gson, host and host Gson
 * Retrofit instances, and each sends the token held at call time. Most enqueue with a callback,
 * but the two member class lookups return Observables that run when subscribed. The class holds no
 * state, so the steps can run in any order the screens need.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ShareInfo;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 二维码和扫描有关
 */
public class QrShareService {

    /**
     * Dagger creates the service through this empty constructor; no fields need injecting.
     */
    @Inject
    public QrShareService() {
    }

    /**
     * 设备验证
     *
     * @param qrCode       二维码
     */
    public void checkQRCode2(String qrCode, final JsonCallback jsonCallback) {
        // The code is checked against the server API Gson instance, while activation below goes
        // through the online instance.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .checkQRCode(qrCode, StudentApplication.getToken())
                .enqueue(jsonCallback);
    }

    /**
     * 设备激活
     *
     * @param qrCode       二维码
     */
    public void effectiveQRCode2(String qrCode,
                                 final JsonCallback jsonCallback) {
        // The token comes before the QR code in this call, the reverse of the order used in
        // checkQRCode2.
        RetrofitFactory.getOnlineRetrofit().create(HttpApi.class)
                .effectiveQRCode(StudentApplication.getToken(), qrCode)
                .enqueue(jsonCallback);

    }

    /**
     * 激励值有效期
     */
    public void parseMemberCouponCode2(String code,
                                       JsonCallback jsonCallback) {
        // The member coupon code is parsed through the pay Gson instance, and the scholar coupon
        // below goes through the plain pay instance.
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .parseMemberCouponCode(code, StudentApplication.getToken())
                .enqueue(jsonCallback);

    }

    /**
     * 学者券哦可用时间验证
     */
    public void parseScholarCouponCode2(String code,
                                        JsonCallback jsonCallback) {

        // Every call adds the fixed literal "PARSE" between the code and the token.
        RetrofitFactory.getPayRetrofit()
                .create(HttpApi.class)
                .parseScholarCouponCode(code, "PARSE", StudentApplication.getToken())
                .enqueue(jsonCallback);
    }

    /**
     * 获取分享短地址
     */
    public void loadShareUrl(String url, String title, String desc, JsonCallback switchUrlResultJsonCallback) {
        HttpApi httpApi = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        // The url, title and description go into a ShareInfo, which becomes the request body.
        ShareInfo shareInfo = new ShareInfo(url, title, desc);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,
                GsonU.string(shareInfo));
        // "REWARD_LESSON" has no letter I, so toLowerCase gives "reward_lesson" under any default
        // locale.
        httpApi.getShareUrl(body, "REWARD_LESSON".toLowerCase(),
                StudentApplication.getToken())
                .enqueue(switchUrlResultJsonCallback);
    }

    /**
     * 阅读课解锁
     */
    public Observable<String> loadMemberClassInfoReading() {
        // The first argument is always the fixed literal "sv10". The request runs when the
        // Observable is subscribed.
        return RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .memberClassInfoReading("sv10", StudentApplication.getToken());
    }

    /**
     * 分享成功上报服务器
     */
    public void reportShareSuccess(RequestBody body, String type, StringCallback stringCallback) {
        // The caller builds the request body, and type is passed through unchanged.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .shareSuccess(body, type, StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 扫描
     */
    public void scanLogin2(String d, String t, JsonCallback scanLoginResultJsonCallback) {
        // The scan values d and t are forwarded as they are, on the plain host instance, and the
        // reply comes through the JsonCallback.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .scanLogin(d, t, StudentApplication.getToken())
                .enqueue(scanLoginResultJsonCallback);
    }

    /**
     * 拉取学习小组课信息
     */
    public Observable<String> loadMemberClassInfo() {
        // Same pay Gson instance as the reading variant above, but with no fixed first argument.
        return RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .memberClassInfo(StudentApplication.getToken());
    }

    /**
     * 拉取新学员信息
     */
    public void loadNewMemberInfo(StringCallback callback) {
        // This sends the same request as loadNewMemberInfo in ExerciseService, through the
        // recommend instance.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getNewMemberInfo(StudentApplication.getToken())
                .enqueue(callback);
    }

}
