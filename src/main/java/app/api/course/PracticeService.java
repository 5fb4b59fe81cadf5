/*
 * Requests practice completion data for a paper through the host Gson Retrofit. The class declares
 * no constructor of its own, only the default one.
 */
package app.api.course;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class PracticeService {
    public void fetchPracticeCompleted(String paperId, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getPracticeCompleted(paperId,
                StudentApplication.getToken()).enqueue(callback);
    }
}
