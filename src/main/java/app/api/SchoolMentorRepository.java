/*
 * Handles mentor requests. A teacher is allocated through the operation Retrofit instance, while a
 * mentor's figure is read or a mentor is bound through the host Gson instance. Each method returns
 * an RxJava Observable, so no request leaves until something subscribes, and each carries the
 * current access token.
 */
package app.api;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.AllocationTeacher;
import com.alvodex.stu.model.ResultData;
import com.alvodex.stu.model.SchoolMentor;
import com.alvodex.stu.model.SchoolMentorFigure;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SchoolMentorRepository {
    @Inject
    public SchoolMentorRepository() {
    }

    public rx.Observable<ResultData<SchoolMentor>> allocateTeacher(AllocationTeacher bean) {
        // The AllocationTeacher bean is serialized with GsonU when this method runs, so edits to
        // bean after the call are not sent.
        return RetrofitFactory.getOperationRetrofit().create(HttpApi.class)
                .allocationTeacher(RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean)), StudentApplication.getAccessToken());
    }

    public rx.Observable<SchoolMentorFigure> getMentorFigure2(long teacherId) {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .getMentorFigure(teacherId, StudentApplication.getAccessToken());
    }

    public rx.Observable<String> bindMentor2(long teacherId) {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .bindMentor(teacherId, StudentApplication.getAccessToken());
    }
}
