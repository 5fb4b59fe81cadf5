/*
 * Sends order payment requests keyed by order number: confirm details, show order info, report a
 * member payment success and verify payment status. The two lookups go through the server API
 * client, while the success report and the verification go through the pay client. Every method
 * queues one call and reports to a JsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class PaymentApi {

    @Inject
    public PaymentApi() {
    }

    /**
     * 确认付款详情
     */
    public void getOrderDetailConfirm2(String orderNo, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getOrderDetailConfirm(orderNo, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 会员支付成功
     */
    public void payMemberSuccess3(String orderNo, JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .payMemberSuccess(orderNo, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 获取订单信息
     */
    public void showOrderInfo2(String orderNo, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .showOrderInfo(orderNo, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 校验支付状态
     */
    public void verifyPay3(String orderNo, JsonCallback callback) {
        // Issues a single request per call, so any repeated status checking must be driven by the
        // caller.
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .verifyPay(orderNo, StudentApplication.getToken())
                .enqueue(callback);
    }
}
