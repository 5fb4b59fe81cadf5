/*
 * Looks up course information for an avatar value through getOcrRetrofit, sends it with the
 * current token, and delivers a CourseInfo-typed result to the GsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CourseInfo;

import app.network.RetrofitFactory;

public class OcrCourseApi {
    public OcrCourseApi() {
    }

    public void ocrGetCourseInfo2(String avatar, GsonCallback<CourseInfo> callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class)
                .ocrGetCourseInfo(avatar, StudentApplication.getToken())
                .enqueue(callback);
    }
}
