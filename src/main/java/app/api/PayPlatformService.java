/*
 * Fetches the payment options and the confirm-order line items for the checkout screen. The two
 * calls use different Retrofit instances: the pay Gson one for payment methods and the server API
 * Gson one for order details. Both send the token held at call time, and both report back
 * asynchronously.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.PayPlatforms;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class PayPlatformService {

    @Inject
    public PayPlatformService() {
    }

    /**
     * 拉取支付方式
     */
    public void loadPayPlatforms(GsonCallback<PayPlatforms> payPlatformsCallback) {
        // The result comes back already typed as PayPlatforms through the GsonCallback.
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .getPayPlatforms(StudentApplication.getToken())
                .enqueue(payPlatformsCallback);
    }

    /**
     * 拉取确认订单子项
     */
    public void loadOrderDetailConfirm(String order_number,
                                       JsonCallback orderDetailCallback) {
        // The order number is a String here, while OrderService.removeOrder takes it as a Long.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getOrderDetailConfirm(order_number, StudentApplication.getToken())
                .enqueue(orderDetailCallback);
    }

}
