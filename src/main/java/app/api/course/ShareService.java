/*
 * Builds share links and experience orders, serializing model objects into JSON bodies with GsonU
 * before sending them. requestShareUrl goes through the host Gson Retrofit and
 * createExperienceOrder through the server API Gson Retrofit. Both add the current token and
 * report asynchronously to a JsonCallback.
 */
package app.api.course;

import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OrderCreate;
import com.alvodex.stu.model.ShareInfo;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.api.CheckInApi;
import app.network.RetrofitFactory;

public class ShareService extends CheckInApi {

    @Inject
    public ShareService() {
    }


    public void requestShareUrl(String share_type, String share_scene, String share_page, String accessKey, JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        // The three share fields are wrapped into ShareInfo so that they travel in the body, while
        // the access key is sent as its own argument.
        ShareInfo shareInfo = new ShareInfo(share_type, share_scene, share_page);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), GsonU.string(shareInfo));
        httpApi.getShareUrl(body, accessKey, StudentApplication.getToken()).enqueue(callback);
    }

    public void createExperienceOrder(OrderCreate orderCreate, JsonCallback callback) {
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), GsonU.string(orderCreate));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).createExperienceOrderNew(body, StudentApplication.getToken()).enqueue(callback);

    }
}
