/*
 * Asks how many times a course may be delayed. It chooses between two HttpApi endpoints by course
 * type and passes the raw response to a JsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.util.ProductTypes;
import app.network.RetrofitFactory;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Either endpoint returns raw text to an JsonCallback.
 */
public class CourseDelayApi {
    @Inject
    public CourseDelayApi() {}

    /**
     * 获取课程延期次数
     *
     * @param courseId
     * @param responseCallback
     */
    public void getSelectCourseDelay(long courseId, String courseType, JsonCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        final Call<String> call;
        // A special product type queries by courseId. For every other type courseId is not sent,
        // and the general delay-time endpoint is asked with the token only.
        if (ProductTypes.isSpecialProductType(courseType)) {
            call = retrofit.getSelectSmallClassCourseDelay(courseId, StudentApplication.getToken());
        } else {
            call = retrofit.getSelectCourseDelayTime(StudentApplication.getToken());
        }
        call.enqueue(responseCallback);
    }
}
