/*
 * Wraps the kindergarten endpoints of HttpApi. Finishing a course and posting an article return
 * RxJava Observables, while the share and stage-info calls are enqueued and report to the supplied
 * callback. Each method builds a fresh HttpApi proxy from one of the RetrofitFactory instances and
 * appends the token read from StudentApplication at call time. No state is kept between calls, so
 * the methods can be used in any order.
 */
package app.api.course;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.KindergartenResult;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

import app.api.StudentRemoteApi;
import app.network.RetrofitFactory;

public class KindergartenService extends StudentRemoteApi {
    @Inject
    public KindergartenService() {
    }

    /**
     * The fixed arguments "1" and "student" are sent alongside the caller's key and course type,
     * in the order HttpApi declares them.
     */
    public Observable<String> finishKindergartenCourse2(String accessKey, String courseType) {
        return RetrofitFactory.getHostRetrofit().create(HttpApi.class).finishKindergartenCourse(
                accessKey, "1", courseType, "student", StudentApplication.getToken());
    }

    public Observable<KindergartenResult> sendKindergartenArticle(String channel, String article) {
        // The article string goes out unchanged as the JSON body, so the caller must pass text
        // that is already serialized JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), article);
        return RetrofitFactory.getServerApiRetrofit().create(HttpApi.class).sendKindergartenArticleData(channel, body,
                StudentApplication.getToken());
    }

    /**
     * Returns immediately, and the result arrives on callback once the enqueued request completes.
     */
    public void shareTodayAchievement(String studentName, String knowledgeReview, String studentMedia, String channel, String accessKey, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).shareKGTodayAchievement(
                studentName, knowledgeReview, studentMedia, channel, accessKey,
                StudentApplication.getToken()).enqueue(callback);
    }

    public void shareTodayTask(String studentName, String knowledgeReview, String studentMedia, String channel, String accessKey, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).shareKGTodayTask(
                studentName, knowledgeReview, studentMedia, channel, accessKey,
                StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchKinderGardenStageInfo(GsonCallback<KinderGardenStageInfo> callback) {
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).getKinderGardenStageInfo(StudentApplication.getToken()).enqueue(callback);
    }
}
