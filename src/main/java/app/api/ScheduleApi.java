/*
 * Covers lesson time selection, rescheduling and English name changes, each as one asynchronous
 * Retrofit call that uses the callback the caller supplies. Selection and rescheduling calls use
 * getServerApiGsonRetrofit, while changeEnglishName uses getHostGsonRetrofit. Model arguments are
 * serialized with GsonU into application/json bodies; other arguments are passed as individual
 * parameters. The student id and token are both read from StudentApplication at the moment of each
 * call.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ChangeCourseTime;
import com.alvodex.stu.model.PickTime;
import com.alvodex.stu.model.PickTimeSuccess;
import com.alvodex.stu.model.Schedule;
import com.alvodex.stu.utils.config.ValueMaps;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScheduleApi {
    @Inject
    public ScheduleApi() {
    }

    public void getSelectTime2(boolean second, long startCurrentTime, String location, String timeZone, int timeLenth, String customStartTime, String customEndTime, String courseType, GsonCallback<Schedule> callback) {
        // The student id is inserted ahead of the caller's values, which follow in declaration
        // order from second to courseType; none of them are checked here.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getSelectTime(StudentApplication.getStudentId(), second, startCurrentTime, location, timeZone, timeLenth, customStartTime, customEndTime, courseType, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void sendPickTime2(PickTime pickTime, GsonCallback<PickTimeSuccess> callback) {
        // PickTime is serialized at call time, so later edits to the object are not sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pickTime));
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .sendPickTime(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void getAvailableChangeTime(long courseId, GsonCallback<Schedule> callback){
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .getAvaliableChangeTime(courseId, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void submitChangeTime2(ChangeCourseTime changeCourseTime, JsonCallback callback){
        // Handles the body the same way as sendPickTime2, applied here to the ChangeCourseTime
        // model.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(changeCourseTime));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .submitChangeTime(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void continueLastTeacher2(int courseId, StringCallback callback) {
        // Sends the current student id together with courseId.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .continueLastTeacher(StudentApplication.getStudentId(), courseId, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void changeEnglishName(String englishName, String gender, StringCallback callback) {
        // StringUtils.equals is null-safe. If gender equals "DEFAULT", the enum constant's name,
        // only the English name is sent. Any other value, including null, uses the endpoint that
        // also sends gender.
        HttpApi api = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        (StringUtils.equals(gender, ValueMaps.Gender.DEFAULT.name()) ? api.changeEnglishName(englishName, StudentApplication.getToken())
                : api.changeEnglishNameAndGender(englishName, gender, StudentApplication.getToken())).enqueue(callback);
    }
}
