package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.InternationalCourseStageItem;
import com.alvodex.stu.model.Result;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TutorNaturalBean;

import app.network.RetrofitFactory;

import java.util.List;

public class BaseRemoteRepository {

    public rx.Observable<List<TutorNaturalBean>> loadTutorNatural() {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getTutorNatural(StudentApplication.getToken());
    }

    public rx.Observable<List<InternationalCourseStageItem>> loadInternationalStage() {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getInternationalCourseItem(StudentApplication.getToken());
    }

    public void loadMedals(StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getNewMedal(StudentApplication.getStudentId(), true, StudentApplication.getToken()).enqueue(callback);
    }

    public void loadStartTime(StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getTime(StudentApplication.getToken()).enqueue(callback);
    }

    public void reportStatus(long classId, int status, GsonCallback<Result> callback) {
        new ClassRoomRepository().reportPublicStatus(classId, status, callback);
    }

    public void submitWorkOrder(long workOrderId, String level, StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCourseDetail(workOrderId, level, StudentApplication.getToken()).enqueue(callback);
    }

    public rx.Observable<TodayTask> getTodayTask(boolean arrange) {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).showTodayTaskAndArrange(arrange, StudentApplication.getToken());
    }

    public rx.Observable<String> checkFreeExperience() {
        return RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).isFreeExperienceCourse(StudentApplication.getToken());
    }
}
