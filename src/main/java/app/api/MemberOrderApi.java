/*
 * Groups membership, product, balance and order requests. Each method builds a fresh HttpApi proxy
 * from the pay, host or server-API Retrofit and appends StudentApplication.getToken(). All methods
 * but one enqueue the Call for a JsonCallback; payMemberSuccessWithOrder returns a typed
 * rx.Observable instead. Two methods branch: limitClaimResult on FeatureGate.isBlocked() and
 * getMemberProductList on its boolean flag. The class has no fields, so calls are independent and
 * may be made in any order.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Result;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/***
 * 会员，商品，支付，
 */
public class MemberOrderApi {
    @Inject
    public MemberOrderApi() {}

    public void getMemberInfo3(JsonCallback responseCallback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMemberInfo(StudentApplication.getToken()).enqueue(responseCallback);
    }
    /**
     * Sends the same getKMemberInfo request as MiscApi.getKMemberInfo3.
     */
    public void getKMemberInfo4(JsonCallback responseCallback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getKMemberInfo(StudentApplication.getToken()).enqueue(responseCallback);
    }
    // 获取好友邀请列表
    public void getInvertFriendsShare2(JsonCallback responseCallback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getInvertFriendsShare(StudentApplication.getToken()).enqueue(responseCallback);
    }

    // 当前会员可购买列表
    public void getMemberBuy2(String paymentType, JsonCallback responseCallback) {
        // paymentType is forwarded unchanged ahead of the token.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMemberBuy(paymentType, StudentApplication.getToken()).enqueue(responseCallback);
    }

    // 限时优惠免费试听
    public void limitClaimResult(String studentId, JsonCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // A blocked FeatureGate routes the call to the K endpoint with an added "kindergarten"
        // argument; studentId is sent in both branches.
        if (FeatureGate.isBlocked()) {
            retrofit.limitClaimResultK(studentId, StudentApplication.getToken(), "kindergarten").enqueue(responseCallback);
        } else {
            retrofit.limitClaimResult(studentId, StudentApplication.getToken()).enqueue(responseCallback);
        }

    }

    // 支付成功后
    public void payMemberSuccess2(String orderCode, JsonCallback responseCallback) {
        // This is the enqueued counterpart of payMemberSuccessWithOrder. This method calls
        // payMemberSuccess and leaves parsing to the JsonCallback; the other calls
        // payMemberSuccess2 and emits Result<OrderData>.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).payMemberSuccess(orderCode, StudentApplication.getToken()).enqueue(responseCallback);
    }


    // 获取会员商品的列表
    public void getMemberProductList(boolean lightNess, final JsonCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class);

        final Call<String> call;
        if (lightNess) {
            call = retrofit.getMemberProductList(StudentApplication.getToken());
        } else {
            call = retrofit.getMemberProductListLight(StudentApplication.getToken());
        }
        call.enqueue(responseCallback);
    }

    // 上完微课程进行支付
    public void createOrderByMicroLesson2(String courseId, final JsonCallback responseCallback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).createOrderByMicroLesson(courseId, StudentApplication.getToken()).enqueue(responseCallback);
    }
    // 获取用户账户余额
    public void getBalance2(String currencyType, JsonCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class);
        // Here the token is the first argument and currencyType follows it.
        retrofit.getBalance(StudentApplication.getToken(), currencyType).enqueue(responseCallback);
    }

    public void getTotalBalance2(JsonCallback responseCallback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getTotalBalance(StudentApplication.getToken()).enqueue(responseCallback);
    }

    public rx.Observable<Result<OrderData>> payMemberSuccessWithOrder(String orderCode) {
        // Returns the Observable instead of enqueuing, so the caller handles subscription and
        // scheduling; the response is typed as Result<OrderData>.
        return RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).payMemberSuccess2(orderCode, StudentApplication.getToken());
    }
    //标签列表
    public void getClassTags2(JsonCallback responseCallback) {
        // The tag list comes from the server-API Retrofit, not the pay Retrofit that most of this
        // class uses.
        HttpApi retrofit = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        retrofit.getClassTags(StudentApplication.getToken()).enqueue(responseCallback);
    }




    /**
     * 支付10元10次
     * @param courseId
     * @param device
     * @param responseCallback
     */
    public void createOrderByMicroLessonTenYuan(String courseId, String device, JsonCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class);
        // device is forwarded unchanged between courseId and the token.
        retrofit.createOrderByMicroLessonTenYuanTenTimes(courseId, device, StudentApplication.getToken()).enqueue(responseCallback);
    }

    /**
     * 发起结算
     * @param mAllJsonData json数据
     * @param responseCallback callback
     */
    public void createOrder3(String mAllJsonData, JsonCallback responseCallback) {
        // mAllJsonData must already be a JSON string. It is wrapped as-is, with no validation, and
        // posted through the server-API Retrofit.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mAllJsonData);
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).createOrder(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }


}
