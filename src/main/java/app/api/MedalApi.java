/*
 * Reads, marks and shares medals through HttpApi. Each method enqueues a Retrofit call with the
 * token appended and passes the response to the caller's callback. Medal reads and the looked-at
 * flag go to the server-API Retrofit, sharing goes to the host Retrofit, and the claim result goes
 * to the pay Retrofit.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ShareMedalBean;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MedalApi {

    public void getCommentMedal2(String studentId, StringCallback responseCallback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCommentMedal(studentId, StudentApplication.getToken()).enqueue(responseCallback);
    }
    public void getMedal2(String studentId, StringCallback responseCallback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getMedal(studentId, StudentApplication.getToken()).enqueue(responseCallback);
    }
    /**
     * medalId and status are forwarded unchanged; status is not checked against any range here.
     */
    public void setMedalHasLooked2(final String medalId, final int status, StringCallback responseCallback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).setMedalHasLooked(medalId,status, StudentApplication.getToken()).enqueue(responseCallback);
    }
    public void shareMedal2(ShareMedalBean bean, StringCallback responseCallback) {
        // bean is serialised to a JSON body before the host Gson Retrofit proxy is created.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean));
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.shareMedal(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }
    //领取结果
    public void directClaimResult(final JsonCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // When FeatureGate.isBlocked() is true, the K endpoint is called with the extra
        // "kindergarten" argument; otherwise the plain endpoint receives only the token.
        if (FeatureGate.isBlocked()) {
            retrofit.directClaimResultK(StudentApplication.getToken(), "kindergarten").enqueue(responseCallback);
        } else {
            retrofit.directClaimResult(StudentApplication.getToken()).enqueue(responseCallback);
        }
    }

    /**
     * Takes a RequestBody the caller has already built. ShareApi.reportShareSuccess instead builds
     * its body from a ShareSuccessInfo and then calls the same shareSuccess endpoint.
     */
    public void reportMedalShareSuccess(RequestBody requestBody, String shareType, StringCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.shareSuccess(requestBody, shareType, StudentApplication.getToken()).enqueue(responseCallback);
    }


}
