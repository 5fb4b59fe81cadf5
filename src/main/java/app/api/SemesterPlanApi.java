/*
 * Fetches the semester plan through getLongTimeoutHostRetrofit with the current token and returns
 * the reply asynchronously to the StringCallback; the caller supplies no parameters.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class SemesterPlanApi {
    public SemesterPlanApi() {
    }

    public void getSemesterPlan2(StringCallback callback) {
        RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi.class)
                .getSemesterPlan(StudentApplication.getToken())
                .enqueue(callback);
    }
}
