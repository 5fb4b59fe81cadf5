package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class LessonProgressModel {
    @Inject
    public LessonProgressModel() {
    }

    public void uploadProgress(long teacherId, long skuId, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).clickSelectTeacher2(skuId, teacherId, StudentApplication.getStudentId(), StudentApplication.getToken()).enqueue(callback);
    }

    public void queryProgress(long teacherId, long orderId, StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).clickSelectTeacher(orderId, teacherId, StudentApplication.getStudentId(), StudentApplication.getToken()).enqueue(callback);
    }
}
