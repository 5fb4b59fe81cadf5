/*
 * Gathers requests for the today screen: today's task, language course items, server time,
 * unfinished exercises, member info, the semester report, the textbook and famous-class data and
 * actions. Observable methods defer the request until subscription, while callback methods enqueue
 * at once. The Retrofit instance differs per method: recommend, host, host Gson, server-API Gson
 * or long-timeout host. Every request reads the token from StudentApplication when it is built.
 * Several methods repeat requests found in HomeworkRepository and FamousClassRepository.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheckBean;
import com.alvodex.stu.model.LanguageSingleItem;
import com.alvodex.stu.model.TextBookShowData;
import com.alvodex.stu.model.TodayTask;
import com.google.gson.JsonObject;

import app.network.RetrofitFactory;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TodayTaskRepository extends CheckInApi {
    @Inject
    public TodayTaskRepository() {
    }

    /**
     * isBd is forwarded unchanged as the first argument of the combined task-and-arrangement
     * request.
     */
    public rx.Observable<TodayTask> getTodayTask(boolean isBd) {
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        return api.showTodayTaskAndArrange(isBd, StudentApplication.getToken());
    }

    public rx.Observable<List<LanguageSingleItem>> getLanguageSingleItems() {
        // Uses the host Gson Retrofit, not the plain host one used by getTextBook4, which may
        // parse the list differently.
        HttpApi api = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        return api.getLanguageSingleItemCourse(StudentApplication.getToken());
    }

    public void getServerTime (StringCallback callback) {
        // The server's time is returned as a raw string, and parsing it is up to the caller.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getTime(StudentApplication.getToken()).enqueue(callback);
    }

    public void getUnfinishedIntensifyExercise2(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getUnfinishedIntensifyExercise(StudentApplication.getToken()).enqueue(callback);
    }


    /**
     * 获取用户信息
     */
    public void getNewMemberInfo2(StringCallback callback) {
        // Unlike BookRepository.getMemberInfoHome, this enqueues with a callback instead of
        // returning an Observable.
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).getNewMemberInfo(StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 获取学期课程报告
     */
    public void getSemesterCourseReport(StringCallback callback) {
        // Uses the long-timeout host Retrofit, so a slow semester report is given more time before
        // the request fails.
        RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi.class).semesterCourseReport(StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 获取教材目录
     */
    public rx.Observable<TextBookShowData> getTextBook4() {
        // The same request as HomeworkRepository.getTextBook3.
        return RetrofitFactory.getHostRetrofit().create(HttpApi.class).getTextBook(StudentApplication.getToken());
    }

    public rx.Observable<FamousClassBean> getFamousClassData4() {
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        // The same request as FamousClassRepository.getFamousClassData3; the two must change
        // together to keep them in step.
        return api.getFamousClassData(StudentApplication.getToken());
    }

    /**
     * Copies FamousClassRepository.checkInFamousClass line for line, so any change to the body
     * must be made in both places.
     */
    public rx.Observable<String> checkInFamousClass(String classId, String classType, String classGroupId, Integer classRoomId) {
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        FamousClassCheckBean checkBean = new FamousClassCheckBean();
        checkBean.setClassGroupId(classGroupId);
        checkBean.setClassId(classId);
        checkBean.setClassType(classType);
        checkBean.setClassRoomId(classRoomId);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(checkBean));
        return api.famousClassCheckIn(reqBody, StudentApplication.getToken());
    }

    public void postReceiveCourseType(String type, StringCallback callback) {
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        JsonObject json = new JsonObject();
        // Sends the type under "packageCode", exactly as
        // FamousClassRepository.postReceiveCourseType does.
        json.addProperty("packageCode", type);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        api.postReceiveCourseType(reqBody,
                StudentApplication.getToken()).enqueue(callback);
    }
}
