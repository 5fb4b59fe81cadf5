/*
 * Requests for the famous-class schedule, class check-in and receiving a course package. The first
 * two methods return the rx Observable built by HttpApi without subscribing to it, so the caller's
 * subscription drives the request; receiveCourseType instead enqueues with a StringCallback. All
 * three use the plain server-API Retrofit instance and the token from StudentApplication.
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

import rx.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FamousClassApi {
  public Observable<FamousClassBean.ClassSchedule> fetchTodayFamousClass() {
    return RetrofitFactory.getServerApiRetrofit()
                          .create(HttpApi.class)
                          .getTodayForeignFamousClass(StudentApplication.getToken());

  }


  public Observable<String> checkInFamousClass(String classId,String classType,String classGroupId,Integer classRoomId) {
    HttpApi httpApi = RetrofitFactory.getServerApiRetrofit()
                                     .create(HttpApi.class);
    // Builds the check-in body from the four arguments; classRoomId is a boxed Integer, so the
    // signature accepts null.
    FamousClassCheckBean famousClassCheckBean = new FamousClassCheckBean();
    famousClassCheckBean.setClassGroupId(classGroupId);
    famousClassCheckBean.setClassId(classId);
    famousClassCheckBean.setClassType(classType);
    famousClassCheckBean.setClassRoomId(classRoomId);
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(famousClassCheckBean));
    // The token follows the body, as in the other JSON posts in this package.
    return httpApi.famousClassCheckIn(requestBody,StudentApplication.getToken());
  }

  /**
   * 领取特色课程
   * @param packageCode 课程包编码
   * @param callback
   */
  public void receiveCourseType(String packageCode, StringCallback callback) {
    HttpApi httpApi = RetrofitFactory.getServerApiRetrofit()
                                     .create(HttpApi.class);
    // Gson's JsonObject builds the one-field body directly, so packageCode "P1" becomes
    // {"packageCode":"P1"}.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("packageCode", packageCode);
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    httpApi.postReceiveCourseType(requestBody, StudentApplication.getToken()).enqueue(callback);
  }
}
