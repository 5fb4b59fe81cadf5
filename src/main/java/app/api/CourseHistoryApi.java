/*
 * Fetches the course-history date and info lists and submits an oral-exam status. Each method
 * enqueues its call with the token and reports to a StringCallback; these methods are added to
 * those inherited from RecorderRepository.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class CourseHistoryApi extends RecorderRepository {

    public void getCourseHistoryDateList2(StringCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.getCourseHistoryDateList(StudentApplication.getToken()).enqueue(responseCallback);
    }

    public void subUserOralExam2(String examStatus, StringCallback responseCallback) {
        // Unlike the other calls here, the token is passed before examStatus rather than last.
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).subUserOralExam(StudentApplication.getToken(), examStatus).enqueue(responseCallback);

    }


    public void getCourseHistoryInfoList2(String userId, StringCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        retrofit.getCourseHistoryInfoList(userId, StudentApplication.getToken()).enqueue(responseCallback);
    }

}
