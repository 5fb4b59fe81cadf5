/*
 * Covers two steps of payment: reading an order's confirmation status and verifying a payment
 * receipt. The status check returns an Observable so that callers can repeat it, and receipt
 * verification is enqueued with a JsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Result;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import rx.Observable;

public class PaymentService {

    @Inject
    public PaymentService() {
    }

    /**
     * 订单状态轮询
     */
    public Observable<Result<OrderData>> loadOrderDetailConfirmRx(String order_number) {
        // Each subscription sends a new request, so a caller polling the order status subscribes
        // again instead of calling this method in a loop. Resubscribing also reads the token
        // again.
        return RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getOrderDetailConfirmRx(order_number, StudentApplication.getToken());

    }

    public void verifyPay2(String receipt,
                           JsonCallback jsonCallback) {
        // The receipt string is forwarded unchanged to the pay Gson endpoint together with the
        // current token.
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .verifyPay(receipt, StudentApplication.getToken())
                .enqueue(jsonCallback);
    }
}
