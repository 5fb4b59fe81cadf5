/*
 * Fetches member-trial data through the pay Gson Retrofit instance; its @Inject constructor lets
 * Dagger build it.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class MemberTryoutApi {

    @Inject
    public MemberTryoutApi() { }

    public void fetchMemberTryout(boolean isK, JsonCallback callback) {
        // One enqueue serves both branches: when isK is true it calls getKMemberTryout with
        // "kindergarten" before the token, and when false it calls getMemberTryout with the token
        // alone.
        HttpApi httpApi = RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class);
        (isK
                ? httpApi.getKMemberTryout("kindergarten", StudentApplication.getToken())
                : httpApi.getMemberTryout(StudentApplication.getToken())
        ).enqueue(callback);
    }

}
