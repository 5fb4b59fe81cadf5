/*
 * Sends combo purchase, experience-order, share-link and class-type requests, each asynchronously
 * through a newly created HttpApi proxy. Bodies come either from a caller's ready JSON string or
 * from GsonU.string on a model object, and all of them are posted as application/json. The client
 * differs per call: most use getServerApiGsonRetrofit, getComboIncrease uses getRecommendRetrofit
 * and getShareUrl uses getHostGsonRetrofit. The token is read from StudentApplication on every
 * call.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ComboIncrease;
import com.alvodex.stu.model.OrderCreate;
import com.alvodex.stu.model.ShareInfo;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComboOrderApi {
    @Inject
    public ComboOrderApi() {
    }

    /**
     * Unlike createExperienceOrder2, this takes already serialized JSON and posts it unchanged.
     */
    public void createOrder4(String orderCreate, JsonCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), orderCreate);
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .createOrder(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void getCombosData2(String favoriteTag, String combosTag, JsonCallback callback) {
        // Both tags are forwarded as given, followed by the token and the fixed int 1001.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCombosData(favoriteTag, combosTag, StudentApplication.getToken(), 1001)
                .enqueue(callback);
    }

    public void getCommentCombosData2(JsonCallback callback) {
        // Takes no request parameters; the string literal "1002" is always sent along with the
        // token.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCommentCombosData("1002", StudentApplication.getToken())
                .enqueue(callback);
    }

    public void getComboIncrease(int combosId, GsonCallback<ComboIncrease> callback) {
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class)
                .getSelectCombosIncrease(combosId, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void createExperienceOrder2(OrderCreate orderCreate, JsonCallback callback) {
        // Serializes the OrderCreate model with GsonU before posting it to the experience-order
        // endpoint.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(orderCreate));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .createExperienceOrder(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void getShareUrl(String title, String content, String imgUrl, String schema,JsonCallback callback) {
        HttpApi httpApi = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        // Wraps title, content and image URL into a ShareInfo JSON body; schema is passed as a
        // separate argument next to the body.
        ShareInfo shareInfo = new ShareInfo(title, content, imgUrl);
        httpApi.getShareUrl(RequestBody.create(MediaType.parse("application/json"), GsonU.string(shareInfo)), schema, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void getClassType2(StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .getClassType(StudentApplication.getToken())
                .enqueue(callback);
    }
}
