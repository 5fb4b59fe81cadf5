/*
 * Sends lesson and course requests such as parsing info, skipping, buying, and marking preparation
 * or completion. Each request goes through a fresh HttpApi proxy and carries the current access
 * token. Most calls use the host Gson instance; skipCourse2 uses the recommend instance and
 * buyCourse2 the plain host one. The class has no fields and no injected constructor. Lesson
 * completion is routed through lessonFinishedByMode, which selects the mode-specific arguments
 * before the single private lessonFinished2 request.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StreamCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.model.CourseBuy;
import app.network.RetrofitFactory;

public class LessonCourseRepository {

    /**
     * Delivers the response to a StreamCallback, whereas the other parse calls use String or Json
     * callbacks.
     */
    public void parseLessonInfo2(String lessonId, StreamCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).parseLessonInfo(lessonId, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void skipCourse2(String packageCode, String courseId, String skipWeek, StringCallback callback) {
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).skipCourse(packageCode, courseId, skipWeek, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void parseCourseInfo2(String id, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).parseCourseInfo(id, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void parseCourseInfoFourSessions2(String id, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).parseCourseInfoFourSessions(id, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void parseOnlineCourse2(String id, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).parseOnlineCourse(id, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void parseAcceptationInfo2(String id, String isStudent, JsonCallback callback) {
        // isStudent is a String, not a boolean, and is forwarded unchanged alongside the id.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).parseAcceptationInfo(id, isStudent, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void markLessonPrepareFinished(String csLessonId, StringCallback callback) {
        // Sends false as the second argument. StudentRemoteApi.finishLessonPrepare calls the same
        // endpoint with true.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).lessonPrepareFinished(csLessonId, false, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void buyCourse2(String courseId, GsonCallback<CourseBuy> callback) {
        // Uses the plain host instance and a GsonCallback typed to CourseBuy, unlike the
        // neighbouring StringCallback calls.
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).buyCourse(courseId, StudentApplication.getAccessToken()).enqueue(callback);
    }

    /**
     * isBlack selects the completion mode. When true, it sends "PAPER" with the caller's level.
     * Otherwise it sends "student" with an empty level, discarding the argument. For example,
     * lessonFinishedByMode(c, l, false, "3", cb) sends studentFinished "student" and level "".
     */
    public void lessonFinishedByMode(String courseId, String lessonId, boolean isBlack, String level, StringCallback callback) {
        if (isBlack) {
            lessonFinished2(courseId, lessonId, "PAPER", level, callback);
        } else {
            lessonFinished2(courseId, lessonId, "student", "", callback);
        }
    }

    /**
     * Reached only through lessonFinishedByMode, so studentFinished and level always arrive as one
     * of its two pairings.
     */
    private void lessonFinished2(String courseId, String lessonId, String studentFinished, String level, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).lessonFinished(courseId, lessonId, studentFinished, level, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public void lessonFinishedWeek2(String packageCode, String courseId, String week, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).lessonFinishedWeek(packageCode, courseId, week, StudentApplication.getAccessToken()).enqueue(callback);
    }

    public rx.Observable<String> finishKindergartenCourse3(String stair, String level) {
        // Fixes the second argument to "0" and the role to "student", so only stair and level
        // vary. The request is sent when the Observable is subscribed.
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).finishKindergartenCourse(stair, "0", level, "student", StudentApplication.getAccessToken());
    }

    public void getCourseMicroClass2(String id, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getCourseMicroClass(id, StudentApplication.getAccessToken()).enqueue(callback);
    }
}
