/*
 * Fetches paged class lists from the getServerApiGsonRetrofit client, passing page and pageSize
 * through as given, together with the current token.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class ClazzListApi {
    public ClazzListApi() {
    }

    public void orderClazzList2(int page, int pageSize, StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .orderClazzList(page, pageSize, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void orderClazzListReading2(int page, int pageSize, StringCallback callback) {
        // Pages the same way as orderClazzList2, but for the reading list, and also sends the
        // fixed literal "sv10" as its first argument.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .orderClazzListReading("sv10", page, pageSize, StudentApplication.getToken())
                .enqueue(callback);
    }
}
