/*
 * Handles requests about intensify exercises and new-member info. Two methods enqueue at once and
 * report only through a StringCallback. loadIntensifyCourses instead returns an RxJava Observable
 * whose request runs when it is subscribed. Every method attaches the current access token.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.IntensifyExerciseCourse;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class IntensifyExerciseRepository extends BaseRemoteRepository {
    @Inject
    public IntensifyExerciseRepository() {

    }

    /**
     * Uses the recommend Retrofit instance, while the two exercise calls below use the host Gson
     * instance.
     */
    public void getMicroClassCount(StringCallback callback) {
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class)
                .getNewMemberInfo(StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void getCourseReport(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .getUnfinishedIntensifyExercise(StudentApplication.getAccessToken()).enqueue(callback);
    }

    public rx.Observable<IntensifyExerciseCourse> loadIntensifyCourses(){
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .getIntensifyExerciseCourse(StudentApplication.getAccessToken());
    }
}
