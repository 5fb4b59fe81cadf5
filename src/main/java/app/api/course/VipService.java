/*
 * Groups the VIP membership calls: award lookup, catalog and price queries, balances, orders and
 * payment confirmation. Catalog, price and order calls use the server API Retrofit instances,
 * while balance, purchase and payment calls use the pay Gson Retrofit, repeating HttpApi methods
 * that MembershipService, MicroLessonService and MemberAwardService also call. Every method reads
 * the token at call time, enqueues the request and returns at once, keeping no state.
 */
package app.api.course;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.MemberNewBean;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipMemberPeriodBeans;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.RetrofitFactory;

public class VipService {
    @Inject
    public VipService() {
    }

    /**
     * Sends the same request as MemberAwardService.fetchSeniorMemberAward, including the fixed
     * "award" argument.
     */
    public void fetchSeniorMemberAward(String accessKey, String deviceId, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .getSeniorMemberAward("award", accessKey, deviceId,
                        StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Uses the server API Gson Retrofit, and the reply is parsed into VipBuyData, the same type
     * that refreshVipMemberPrice returns.
     */
    public void fetchVipAllItems(GsonCallback<VipBuyData> callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getVipAllItem(
                StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Sends the token first and then type, matching getBalance; MicroLessonService.fetchBalance
     * sends the same call.
     */
    public void fetchBalance(String type, JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getBalance(
                StudentApplication.getToken(), type).enqueue(callback);
    }

    public void fetchMemberBuy(String memberProductId, JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMemberBuy(memberProductId,StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchVipMemberCombo(String user, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getVipMemberCombo(user,StudentApplication.getToken()).enqueue(callback);
    }

    public void confirmMemberPayment(String payToken, JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).payMemberSuccess(
                payToken,StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * duration is an int passed as it is, while durationPrice is a string, so any price formatting
     * is left to the caller.
     */
    public void createDurationOrder(String accessKey, String durationPrice, int duration,
                                    StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).createMenberOrdersByDuration(accessKey,
                durationPrice, duration, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * orderCreate must already be JSON text, because it becomes the body unchanged, unlike
     * ShareService, which serializes a model.
     */
    public void createOrder2(String orderCreate, JsonCallback callback) {
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), orderCreate);
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).createOrder(body,StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * The two price methods differ only in the fixed code string passed to getVipMemberPrice:
     * "0421" here and "1212" in plan B.
     */
    public void fetchVipMemberPriceForPlanA(GsonCallback<VipMemberPeriodBeans> callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getVipMemberPrice("0421",StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchVipMemberPriceForPlanB(GsonCallback<VipMemberPeriodBeans> callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getVipMemberPrice("1212",StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Handles the raw JSON body the same way as createOrder2, but posts it to createOrderByAward.
     */
    public void createAwardOrder(String orderCreate, JsonCallback callback) {
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), orderCreate);
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).createOrderByAward(body,StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Uses the server API Retrofit without Gson, as fetchBuyCombosForecast does, and the reply
     * reaches a StringCallback.
     */
    public void fetchTermForecastForCombos(String user, StringCallback callback) {
        RetrofitFactory.getServerApiRetrofit().create(HttpApi.class).getTermForecastForCombosNew(user,StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * The token comes first here, and sourcePriceType is converted to its decimal text, so 2
     * becomes "2".
     */
    public void refreshVipMemberPrice(String accessKey, String deviceId, int sourcePriceType, GsonCallback<VipBuyData> callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).refVipMemberPrice(StudentApplication.getToken(), accessKey, deviceId, sourcePriceType + "").enqueue(callback);
    }

    public void fetchMemberNewData(GsonCallback<MemberNewBean> callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMemberNewData(StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchTotalBalance(JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getTotalBalance(StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * priceId is a long, unlike the string ids elsewhere, and is passed through unchanged.
     */
    public void fetchBuyCombosForecast(long priceId, String user, StringCallback callback) {
        RetrofitFactory.getServerApiRetrofit().create(HttpApi.class).getBuyCombosForecast(priceId,user,StudentApplication.getToken()).enqueue(callback);
    }
}
