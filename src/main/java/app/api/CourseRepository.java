package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class CourseRepository extends BaseRemoteRepository {
    @Inject
    public CourseRepository() {
    }

    public void getCourseTime(StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).sheduleConfigToday(StudentApplication.getToken()).enqueue(callback);
    }
}
