/*
 * Reads famous-class data, checks in to a famous class and posts a chosen course package, all on
 * the recommend Retrofit. The first two return Observables for the caller to subscribe to, while
 * the last enqueues with a string callback. Each call reads the token from StudentApplication when
 * it is made.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheckBean;
import com.google.gson.JsonObject;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FamousClassRepository {
    @Inject
    public FamousClassRepository() {
    }

    /**
     * Returns the Observable without subscribing, so no request is made until the caller
     * subscribes.
     */
    public rx.Observable<FamousClassBean> getFamousClassData3() {
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        return api.getFamousClassData(StudentApplication.getToken());
    }

    /**
     * classRoomId is a boxed Integer, so null can be passed through to the bean, unlike the int
     * used by the ClassRoomRepository heartbeat.
     */
    public rx.Observable<String> checkInFamousClass(String classId, String classType, String classGroupId, Integer classRoomId) {
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        FamousClassCheckBean checkBean = new FamousClassCheckBean();
        checkBean.setClassGroupId(classGroupId);
        checkBean.setClassId(classId);
        checkBean.setClassType(classType);
        checkBean.setClassRoomId(classRoomId);
        // The check-in bean is serialized to JSON as the body; the four fields are set one by one
        // above.
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(checkBean));
        return api.famousClassCheckIn(reqBody, StudentApplication.getToken());
    }

    public void postReceiveCourseType(String type, StringCallback callback) {
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        JsonObject json = new JsonObject();
        // The type argument is sent under the key "packageCode", which is the only field in the
        // body.
        json.addProperty("packageCode", type);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        api.postReceiveCourseType(reqBody, StudentApplication.getToken()).enqueue(callback);
    }
}
