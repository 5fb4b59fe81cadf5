/*
 * Issues the requests behind custom exercises and related home screen data. Most methods enqueue a
 * call on the host Gson Retrofit instance and report the raw string result through a
 * StringCallback. Two methods instead return an RxJava Observable, which the caller subscribes to.
 * Each request reads the token from StudentApplication when it is built. The service holds no
 * fields, so calls are independent of one another.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ExerciseService extends CheckInApi {

    /**
     * 拉取自定义练习列表
     */
    public void loadIntensifyExerciseList(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getIntensifyExerciseList(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 拉取自定义课程详情
     */
    public void loadExerciseCourseDetail(String courseId, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getIntenfisyExerciseCourseDetail(courseId, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 拉取新学员信息
     */
    public void loadNewMemberInfo(StringCallback callback) {
        // The new member info comes from the recommend Retrofit instance, not the host instance
        // that the exercise calls use.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getNewMemberInfo(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * This is the same list as loadIntensifyExerciseList, but it comes as an Observable.
     * Retrofit's RxJava adapter only sends the request once something subscribes.
     */
    public Observable<String> loadIntensifyExerciseObservable() {
        return RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getIntensifyExerciseListObservable(StudentApplication.getToken());
    }

    /**
     * The trial check goes through the plain pay Retrofit instance, not a Gson one.
     */
    public void checkMemberCanTry(StringCallback stringCallback) {
        RetrofitFactory.getPayRetrofit()
                .create(HttpApi.class)
                .memberCanTry(StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 首页获取拉取未消消课探课券
     */
    public Observable<String> loadUnConsumeNoteCourse(List<String> grades) {
        // When ListU.isEmpty reports the grade list empty, no request is made. The Observable
        // emits the single string "blank", so subscribers must treat that value as having nothing
        // to show.
        if(ListU.isEmpty(grades)) {
            return Observable.just("blank");
        }
        HttpApi httpApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        // The grades are sent under the key "gradeList" inside a body made by GsonU.string, not as
        // a query parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("gradeList", grades);

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, GsonU.string(params));
        return httpApi.getUnConsumeNoteCourse(body,StudentApplication.getToken());

    }

    /**
     * 删除自定义训练包
     */
    public void deleteCourse2(String traceId, StringCallback cb) {
        // The trace id is passed through unchanged, and the outcome arrives only through the
        // callback.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .deleteCourse(traceId, StudentApplication.getToken())
                .enqueue(cb);
    }
}
