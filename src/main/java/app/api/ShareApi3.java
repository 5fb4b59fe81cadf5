/*
 * Handles coupon, share-link, member and balance requests, each enqueued with the token from
 * StudentApplication and the caller's callback. The bodies for scanQr and fetchShareUrl are the
 * caller's object turned into JSON text by GsonU.string. fetchMemberInfo checks
 * FeatureGate.isBlocked() on each call to choose between two endpoints. An @Inject constructor
 * lets Dagger create it, and ShareApiProvider also supplies it.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ShareInfo;

import app.util.FeatureGate;
import app.network.RetrofitFactory;
import app.di.CouponOrder;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareApi3  {

    @Inject
    public ShareApi3() { }
    /**
     * 扫描二维码
     */
    public void scanQr(CouponOrder couponOrder, JsonCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(couponOrder));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).scanQR(requestBody, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Saving a coupon, like scanQr, goes through the server-API Gson instance.
     */
    public void saveCoupon2(String couponCode, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .saveCoupon(couponCode, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void parseScholarCoupon(String couponCode, JsonCallback callback) {
        // The literal "USE" is always sent with the coupon code, through the pay Retrofit
        // instance.
        RetrofitFactory.getPayRetrofit().create(HttpApi.class)
                .parseScholarCouponCode(couponCode, "USE", StudentApplication.getToken()).enqueue(callback);
    }


    /**
     * 获取分享链接
     */
    public void fetchShareUrl(ShareInfo shareInfo, JsonCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(shareInfo));
        // The type argument is "REWARD_LESSON".toLowerCase(), which gives "reward_lesson" under
        // the JVM's default locale.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getShareUrl(requestBody, "REWARD_LESSON".toLowerCase(), StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 分享订单成功判断
     *
     * @param callback
     */
    public void reportShareSuccess(RequestBody requestBody, String fragment, StringCallback callback) {
        // Makes the same call as CommentApi.reportShareSuccess.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .shareSuccess(requestBody, fragment, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 获取会员折扣购买信息
     *
     * @param callback
     */
    public void fetchMemberDiscount(String skuCode, JsonCallback callback) {
        // The constant "M00" is always the first argument; only skuCode varies.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class)
                .getMemberDiscountBuy("M00", skuCode, StudentApplication.getToken()).enqueue(callback);
    }


    public void fetchMemberInfo(JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class);
        // When the gate reports blocked, getKMemberInfo is used; it takes only the token, like
        // getMemberInfo, unlike the K endpoints in ClaimResultApi.
        if (FeatureGate.isBlocked())
            httpApi.getKMemberInfo(StudentApplication.getToken()).enqueue(callback);
        else
            httpApi.getMemberInfo(StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 获取余额
     *
     * @param id
     * @param callback
     */
    public void fetchBalance(String id, StringCallback callback) {
        // Here the token comes before id in the argument list.
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .getBalance(StudentApplication.getToken(), id)
                .enqueue(callback);
    }

}
