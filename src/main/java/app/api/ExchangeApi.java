/*
 * Posts a cash exchange. GsonU serialises the ExchangeCash object to JSON, which is sent with the
 * current token over the online client, and the outcome goes to the JsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ExchangeCash;

import app.network.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExchangeApi {
    public void exchangeCash3(ExchangeCash data ,JsonCallback callback){
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(data));
        RetrofitFactory.getOnlineRetrofit()
                .create(HttpApi.class)
                .exchangeCash( body, StudentApplication.getToken())
                .enqueue(callback);
    }
}
