package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class LessonRepository {
    @Inject
    public LessonRepository() {
    }

    public void loadCheckin(JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).holidayRemind(StudentApplication.getStudentId(), StudentApplication.getToken()).enqueue(callback);
    }

    public void loadServiceNum(StringCallback callback) {
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).getPhoneNum(StudentApplication.getToken()).enqueue(callback);
    }

    public void loadTimetable(int page, int size, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getSchedule(StudentApplication.getStudentId(), page, size, StudentApplication.getToken()).enqueue(callback);
    }

    public void loadCourseCardDetail(long workOrderId, String level, StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCourseDetail(workOrderId, level, StudentApplication.getToken()).enqueue(callback);
    }

    public void loadWordVoice(int productCode, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).needPlayIntroduceVideo(productCode, StudentApplication.getToken()).enqueue(callback);
    }

    public void selectSeat(int page, int size, StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getFinishedSchedule(StudentApplication.getStudentId(), page, size, StudentApplication.getToken()).enqueue(callback);
    }

    public void changeSeat(int page, int size, StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getMedalSchedule(StudentApplication.getStudentId(), page, size, StudentApplication.getToken()).enqueue(callback);
    }
}
