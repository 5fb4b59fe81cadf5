/*
 * Four membership calls share one pattern: each builds an HttpApi proxy from the pay Gson
 * Retrofit, appends the token read at call time, and enqueues the request so that the JSON reply
 * reaches the callback asynchronously. None of them keeps state, so the class places no order on
 * calls.
 */
package app.api.course;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import javax.inject.Inject;

import app.network.RetrofitFactory;

public class MembershipService {
    @Inject
    public MembershipService() {
    }

    public void fetchKMemberProductList(JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getKMemberProductList(StudentApplication.getToken()).enqueue ( callback );
    }

    public void fetchKMemberInfo(JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getKMemberInfo(StudentApplication.getToken()).enqueue ( callback );
    }

    public void fetchMemberBuy(String memberProductId, JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMemberBuy(memberProductId,StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * payToken is passed unchanged to payMemberSuccess, and this method does not check it.
     */
    public void confirmMemberPayment(String payToken, JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).payMemberSuccess(payToken,StudentApplication.getToken()).enqueue(callback);
    }
}
