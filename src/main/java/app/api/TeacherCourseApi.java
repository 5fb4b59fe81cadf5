/*
 * Queries a teacher course list over a time range with getServerApiGsonRetrofit, choosing one of
 * two endpoints based on the studentId argument.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class TeacherCourseApi {
    @Inject
    public TeacherCourseApi() {
    }

    public void getSelectTeacherCourseList(long startCurrentTime, long endCurrentTime, int types, long studentId, StringCallback callback) {
        HttpApi httpApi = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        // A studentId of 0 selects the plain variant. Any other value, for example 42, goes to the
        // second variant, which sends both StudentApplication's student id and 42. Both variants
        // pass the fixed 20.
        if (studentId != 0L) {
            httpApi.getSelectTeacherCourseList2(startCurrentTime, endCurrentTime, types, StudentApplication.getStudentId(), studentId, 20, StudentApplication.getToken())
                    .enqueue(callback);
        } else {
            httpApi.getSelectTeacherCourseList(startCurrentTime, endCurrentTime, types, StudentApplication.getStudentId(), 20, StudentApplication.getToken())
                    .enqueue(callback);
        }
    }
}
