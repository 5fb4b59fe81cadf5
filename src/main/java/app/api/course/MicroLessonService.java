/*
 * Pay-side calls for micro lessons: order creation, balances, product lookup, payment options and
 * address submission. Each method builds an HttpApi proxy from the pay Gson Retrofit, adds the
 * token read at call time, and enqueues the request. Results reach the caller's callback
 * asynchronously, and nothing is stored here.
 */
package app.api.course;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.AddressInfo;
import com.alvodex.stu.model.BuyMicroLessonProduct;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.RetrofitFactory;

public class MicroLessonService {

    @Inject
    public MicroLessonService() {
    }

    /**
     * Takes a plain Retrofit Callback<String> rather than the converter callbacks that the other
     * methods use.
     */
    public void createMicroLessonOrder(String orderId, retrofit2.Callback<String> callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).createOrderByMicroLesson(orderId, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * The token is passed before type here, to match the parameter order of getBalance.
     */
    public void fetchBalance(String type, JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getBalance(
                StudentApplication.getToken(), type).enqueue(callback);
    }

    public void fetchTotalBalance(JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getTotalBalance(StudentApplication.getToken()).enqueue(callback);
    }


    public void fetchMicrolessonProduct(String memberProductId, GsonCallback<BuyMicroLessonProduct> callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMicrolessonProduct(memberProductId, StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchPaymentWay(String tradeNo, StringCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getPaymentWay(tradeNo, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * AddressInfo is serialized with GsonU and sent as an application/json body. This is the only
     * call in the class that sends a request body.
     */
    public void submitAddress(AddressInfo addressInfo, StringCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                GsonU.string(addressInfo));
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).submitAddressData(body,StudentApplication.getToken()).enqueue(callback);
    }
}
