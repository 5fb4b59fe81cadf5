/*
 * Sends kindergarten-stage requests covering stage info, daily tasks, catalogs, special courses,
 * membership and famous-class data and check-in. Each method creates an HttpApi proxy from the
 * Retrofit instance chosen for its endpoint and passes the current access token. Callback methods
 * enqueue immediately. Observable methods defer sending until subscription, although
 * checkInFamousClass builds its request body before that.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CourseCatalogBean;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheckBean;
import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.SpecialCourseGradeBean;
import com.alvodex.stu.model.TodayTask;

import app.network.RetrofitFactory;
import app.util.KindergartenMemberHelper;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class KindergartenRepository extends CheckInApi {
    @Inject
    public KindergartenRepository() {

    }

    public void getKinderGardenStageInfo2(GsonCallback<KinderGardenStageInfo> callback) {
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).getKinderGardenStageInfo(StudentApplication.getAccessToken()).enqueue(callback);
    }

    /**
     * Issues exactly the same request as getTodayTask below, with isArrange passed straight
     * through to showTodayTaskAndArrange.
     */
    public rx.Observable<TodayTask> getTodayTaskAndArrange(boolean isArrange) {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).showTodayTaskAndArrange(isArrange, StudentApplication.getAccessToken());
    }

    public rx.Observable<List<CourseCatalogBean>> getKindergartenCatalog2() {
        return RetrofitFactory.getHostRetrofit().create(HttpApi.class).getKindergartenCatalog(StudentApplication.getAccessToken());
    }

    /**
     * Calls the getKgAlvoDexNew endpoint, and the response stays a raw String for the caller to
     * parse.
     */
    public rx.Observable<String> getKgAlvoDex() {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).getKgAlvoDexNew(StudentApplication.getAccessToken());
    }

    public rx.Observable<TodayTask> getTodayTask(boolean isArrange) {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).showTodayTaskAndArrange(isArrange, StudentApplication.getAccessToken());
    }

    public void getSpecialCourse2(GsonCallback<SpecialCourseGradeBean> callback) {
        // Goes through the long-timeout host Retrofit instance rather than the plain host instance
        // used by the other host calls here.
        RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi.class).getSpecialCourse(StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void getKMemberInfo2(JsonCallback callback) {
        // Only call in this class that uses the pay Gson Retrofit instance, and the only one here
        // that reports through a JsonCallback.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getKMemberInfo(StudentApplication.getAccessToken()).enqueue(callback);
    }

    public rx.Observable<FamousClassBean> getFamousClassData2() {
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getFamousClassData(StudentApplication.getAccessToken());
    }

    /**
     * Builds a FamousClassCheckBean from the four class identifiers plus a member flag, serializes
     * it with GsonU into a JSON body, and returns the check-in Observable. classRoomId is a boxed
     * Integer and is stored as given, null included.
     */
    public rx.Observable<String> checkInFamousClass(String classId, String classType, String classGroupId, Integer classRoomId) {
        HttpApi httpApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        FamousClassCheckBean body = new FamousClassCheckBean();
        body.setClassGroupId(classGroupId);
        body.setClassId(classId);
        body.setClassType(classType);
        body.setClassRoomId(classRoomId);
        // The member flag is read when this method runs, not at subscription, so a stored
        // Observable keeps the membership state from its creation time.
        body.setFlagMember(KindergartenMemberHelper.isCanJoinBigLecture());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(body));
        // The body is already fixed at this point. Only the network call waits for a subscriber,
        // and each subscription sends the same body again.
        return httpApi.famousClassCheckIn(requestBody, StudentApplication.getAccessToken());
    }
}
