/*
 * Wraps the class-session endpoints of the HttpApi Retrofit interface. Each method builds a fresh
 * HttpApi proxy from one of the RetrofitFactory instances and passes StudentApplication.getToken()
 * as the last argument. Some methods return the call's rx.Observable for the caller to subscribe
 * to; the others enqueue the Retrofit Call and hand the response to the caller's StringCallback.
 * The two status-reporting methods build a JSON body from a HashMap serialised by GsonU.string,
 * while the rest forward their arguments straight to HttpApi. No state is kept between calls, so
 * the methods can be used in any order.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ResultRankHomeworkModel;
import com.alvodex.stu.model.UploadRecordBean;

import app.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Class
 */
public class ClassApi{

    /**
     * Injectable no-argument constructor; the class has no fields, so every instance behaves the
     * same.
     */
    @Inject
    public ClassApi() {}

    /**
     * 预课单。
     */
    public rx.Observable<String> getSchedulePrepare2() {
        // Uses the server-API Gson Retrofit and supplies the current student id from
        // StudentApplication instead of taking it as a parameter.
        HttpApi retrofit = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        return retrofit.getSchedulePrepare(StudentApplication.getStudentId(), StudentApplication.getToken());
    }

    // 获取微课课程详情
    public void getCourseMicroClass3(String microClassId, StringCallback responseCallback) {
        // Goes to the host Gson Retrofit; enqueue runs the call asynchronously, and the response
        // or failure reaches responseCallback.
        HttpApi retrofit =  RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.getCourseMicroClass(microClassId, StudentApplication.getToken()).enqueue(responseCallback);
    }

    // 查询当日课程状态
    public void sendScheduleConfigToday(StringCallback responseCallback) {
        HttpApi retrofit =  RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        retrofit.sheduleConfigToday(StudentApplication.getToken()).enqueue(responseCallback);
    }


    /**
     * 上课,统计活跃用户
     *
     * @param classId
     * @param groupId
     * @param courseId
     * @return
     */
    public rx.Observable<String> postInteractEnter(String classId, String groupId, String courseId) {
        // classType and classStatus are fixed constants, so only classId, groupId and courseId
        // vary between calls; the student id is read from StudentApplication.
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("classType", "CLASS_OFFLINE_A1_010N");
        map.put("classGroupId", groupId);
        map.put("classStatus", "DEBUG_STUDENT_CLASS_ACTIVE_IN");
        map.put("studentId", StudentApplication.getStudentId());
        map.put("courseId", courseId);
        // RequestBody.create with a String encodes the JSON as UTF-8 under the application/json
        // media type.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(map));

        return retrofit.postInteractEnter(requestBody, StudentApplication.getToken());

    }

    public rx.Observable<ResultRankHomeworkModel> getBrivoVioRankOnline2(long studentId, String communication_id, String classType) {
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        return retrofit.getBrivoVioRankOnline(studentId, communication_id, classType, StudentApplication.getToken());
    }

    // 上报班级状态
    public void reportFamousClassStatus(String groupId, String currentSchoolType, String studentId, long currentCampus, String courseId, StringCallback responseCallback) {
        // Builds the same kind of body as postInteractEnter, but classType comes from the caller
        // and an extra classRoomId holds currentCampus; each value is stored under its key exactly
        // as passed.
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("classId", groupId);
        map.put("classType", currentSchoolType);
        map.put("classGroupId", studentId);
        map.put("classRoomId", currentCampus);
        map.put("classStatus", "DEBUG_STUDENT_CLASS_ACTIVE_IN");
        map.put("studentId", StudentApplication.getStudentId());
        map.put("courseId", courseId);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(map));
        retrofit.reportFamousClassStatus(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }

    // 发送上课结果
    public rx.Observable<String> postClazzRecordOnlineResult2(String courseId, String classId, String classType, String communication_id, String temp_json_data) {
        // Uses the plain host Retrofit, not the Gson one, and passes all five strings as separate
        // arguments; temp_json_data is sent as a string, not wrapped in a RequestBody.
        return  RetrofitFactory.getHostRetrofit().create(HttpApi.class).postClazzRecordOnlineResult(courseId, classId, classType, communication_id, temp_json_data, StudentApplication.getToken());
    }

    public void gradeLessonFinished2(String courseId, String time, StringCallback responseCallback) {
        // courseId and time are forwarded unchanged to the host Gson Retrofit, ahead of the token.
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.gradeLessonFinished(courseId, time, StudentApplication.getToken()).enqueue(responseCallback);
    }




    // 提交课程完成情况
    public rx.Observable<String> postGradingRecordResult2(UploadRecordBean upRecord) {
        // Unpacks the bean into separate arguments in a fixed order: lesson, plan id, text,
        // completion grade, record URL. A null upRecord throws NullPointerException at the first
        // getter, before any request is made.
        return RetrofitFactory.getHostRetrofit().create(HttpApi.class).postGradingRecordResult(
                upRecord.getLesson(),
                upRecord.getPlan_id(),
                upRecord.getText(),
                upRecord.getCompletion_grade(),
                upRecord.getRecord_url(),
                StudentApplication.getToken());
    }
}
