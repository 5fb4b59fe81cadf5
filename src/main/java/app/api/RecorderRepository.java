/*
 * Sends a recorder-count update to the pay Gson Retrofit and passes the raw response to a
 * JsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class RecorderRepository {

    public void getUpdateRecorderCount3(int type,String  countAvailable, JsonCallback callback) {
        HttpApi api = RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class);
        // countAvailable is a String and type an int; both are forwarded unchanged, with the token
        // last.
        api.getUpdateRecorderCount(type, countAvailable, StudentApplication.getToken()).enqueue(callback);
    }


}
