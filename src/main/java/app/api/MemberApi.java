/*
 * Requests the current member information from the getPayGsonRetrofit client, using the token read
 * at call time, and delivers the reply asynchronously to the JsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class MemberApi {
    @Inject
    public MemberApi() {
    }

    public void getMemberInfo4(JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .getMemberInfo(StudentApplication.getToken())
                .enqueue(callback);
    }
}
