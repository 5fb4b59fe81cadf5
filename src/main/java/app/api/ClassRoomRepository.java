/*
 * Sends classroom actions and reads classroom data asynchronously: absence, interactive time,
 * remote entry, public and famous-class status, heartbeats, scores, page number, lesson completion
 * and stream mixing. Each method builds a request, usually a JSON body, and enqueues it on a
 * Retrofit instance, so results arrive only through the caller's callback. The methods use three
 * Retrofit instances: server-API Gson, recommend and host Gson. Every request reads the token and
 * student ID from StudentApplication at the moment it is sent. The heartbeat also relies on shared
 * config state that it may load from preferences and store back.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ConfigInfo;
import com.alvodex.stu.model.DownVideoTime;
import com.alvodex.stu.model.EnterRemoteBean;
import com.alvodex.stu.model.ReportPublicBean;
import com.alvodex.stu.model.Result;
import com.alvodex.stu.utils.config.ValueMaps;
import com.google.gson.JsonObject;

import app.util.DateHelper;
import app.event.AbsentBean;
import app.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassRoomRepository {

    /**
     * Reports the student as absent from the given class and returns at once, before the server
     * answers.
     */
    public void sendAbsent2(long classId, JsonCallback callback) {
        // The body always carries the fixed type "STUDENT", the current student ID and classId as
        // the work-order ID.
        AbsentBean itemBean = new AbsentBean();
        itemBean.setType("STUDENT");
        itemBean.setUserId(StudentApplication.getStudentId());
        itemBean.setWorkOrderId(classId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                GsonU.string(itemBean));
        // The current date-time is passed as a separate argument beside the body, so the server
        // gets the client's clock at send time.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).sendAbsent(body,
                DateHelper.getCurrentDateTime(), StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * The callback receives the response wrapped in Result with a DownVideoTime payload for this
     * class.
     */
    public void getInteractiveTime2(long classId, GsonCallback<Result<DownVideoTime>> callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getInteractiveTime(classId, StudentApplication.getToken()).enqueue(callback);
    }

    public void enterRemoteCourse(long classId, String moduleCode, long teacherId, long categoryModuleId, StringCallback callback) {
        HttpApi api = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        // All four arguments go into one bean, which is serialized to JSON as the body, while the
        // token travels separately.
        EnterRemoteBean bean = new EnterRemoteBean(classId, moduleCode, teacherId, categoryModuleId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean));
        api.enterRemoteCouse(body, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Sends the status integer as given, without checking its range, together with a report time
     * taken when the body is built.
     */
    public void reportPublicStatus(long classId, int status, GsonCallback<Result> callback) {
        HttpApi api = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        ReportPublicBean bean = new ReportPublicBean();
        bean.setStatus(status);
        bean.setReportTime(DateHelper.getCurrentDateTime());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean));
        // classId is passed as its own argument and not inside the JSON body, unlike
        // enterRemoteCourse.
        api.reportPublicStatus(body, classId, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Builds the JSON by hand, so each key name here must match what the server expects. The
     * student ID is added from the application, not taken from the arguments.
     */
    public void reportFamousClassStatus(String classId, String classType, String classGroupId, int classRoomId, ValueMaps.ClassStatus classStatus, String courseId, StringCallback callback) {

        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        JsonObject json = new JsonObject();
        json.addProperty("classId", classId);
        json.addProperty("classType", classType);
        json.addProperty("classGroupId", classGroupId);
        json.addProperty("classRoomId", classRoomId);
        // The enum constant's toString() is sent, so renaming or overriding it changes what the
        // server receives.
        json.addProperty("classStatus", classStatus.toString());
        json.addProperty("courseId", courseId);
        json.addProperty("studentId", StudentApplication.getStudentId());
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        api.reportFamousClassStatus(reqBody, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Sends a famous-class heartbeat with fixed weight 0 and flagPriority true, followed by device
     * and OS details taken from the config.
     */
    public void sendFamousClassHeartBeat(String classId, String classType, String classGroupId, int classRoomId, StringCallback callback) {
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        JsonObject json = new JsonObject();
        json.addProperty("classId", classId);
        json.addProperty("classType", classType);
        json.addProperty("classGroupId", classGroupId);
        json.addProperty("classRoomId", classRoomId);
        json.addProperty("weight", 0);
        json.addProperty("flagPriority", true);
        // The static config is used first; preferences are read only when it is null.
        ConfigInfo config = StudentApplication.configInfo;

        if (config == null) {
            PreferenceU prefs = PreferenceU.getInstance(CommApplication.getAppContext());
            String hisValue = prefs.getString("config_info", null);
            // If nothing is stored, hisValue is null; whether that conversion, or a malformed
            // stored value, gives null depends on GsonU.
            config = GsonU.convert(hisValue, ConfigInfo.class);
            ConfigInfo newInfo = new ConfigInfo();
            // Stored config missing or from another library version: replace it with a fresh one
            if (config == null || !StringUtils.equals(config.get$lib_version(), newInfo.get$lib_version())) {
                // After this block, config is non-null on every path. When a stored config passes
                // the version check, it is used for this request only and is not written to
                // StudentApplication.configInfo, so the next heartbeat reads preferences again.
                config = newInfo;
                StudentApplication.configInfo = config;
                prefs.saveString("config_info", GsonU.string(newInfo));
            }
        }

        // This dereferences config, which relies on the fallback above having ruled out null.
        json.addProperty("infoDevice", config.get$model());
        json.addProperty("infoOs", config.get$os());
        // Concatenates the fixed text and number into a single string with the number in
        // parentheses, e.g. "13.8.5(1015)".
        json.addProperty("infoApp", "13.8.5" + "(" + 1015 + ")");
        json.addProperty("infoCity", "");
        json.addProperty("infoNet", StudentApplication.deviceBrand);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        api.famousClassHeartBeat(reqBody, StudentApplication.getToken()).enqueue(callback);
    }

    public void enterClass2(long workOrderId, StringCallback callback) {
        // Only the work-order ID and the token are sent; the reply is delivered as a raw string.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .enterClass(workOrderId, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void getCourseScore2(long workOrderId, String moduleCode, StringCallback callback) {
        // Maps one module code before sending. For example, "INSTNAT" becomes "NORMAL", while
        // "VIDEO" or null pass through unchanged, because StringUtils.equals does not throw on
        // null.
        String code = StringUtils.equals(moduleCode, "INSTNAT") ? "NORMAL" : moduleCode;
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCourseScore(workOrderId, code, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 上课完成
     */
    public void finishOnlineLesson(String workOrderId, String unitId, String lessonId, StringCallback callback) {
        // The fixed "online" argument marks the kind of finish, and all IDs are sent as strings.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .lessonFinishedOnline(workOrderId, unitId, "online", lessonId, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 学生课程状态
     */
    public void getStudentCourseStatus(long workOrderId, String code, JsonCallback callback) {
        // Sends the current date-time along with the status code, so the reply can depend on when
        // the client asks.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).
                studentCourseStatus(workOrderId, DateHelper.getCurrentDateTime(), code,
                        StudentApplication.getToken()).enqueue(callback);
    }

    public void parseTeacherCourseInfo2(String userId, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).parseTeacherCourseInfo(userId, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 获取讲义当前页码
     */
    public void getCurrentPage2(long workOrderId, GsonCallback<Result<Integer>> callback) {
        // The callback receives a Result holding an Integer page number for the work order.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCurrentPage(workOrderId, StudentApplication.getToken()).enqueue(callback);
    }

    //开始混流
    public void startMixStream3(String classId, long teacherId, String classType, int roomId, StringCallback callback) {
        // Uses a plain map instead of a bean, so the key names here are the only definition of the
        // body's shape. roomId and teacherId keep their numeric types.
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("classType", classType);
        map.put("roomId", roomId);
        map.put("teacherId", teacherId);
        map.put("studentId", StudentApplication.getStudentId()); //学生ID
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(map));
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).startMixStream(body, StudentApplication.getToken()).enqueue(callback);
    }

}
