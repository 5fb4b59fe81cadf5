/*
 * Sends course and book requests: the book catalogue, a course check-in authorisation check and a
 * free-course info fetch. No constructor is declared, so callers use the default one. All three
 * calls send the current login token.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.model.CourseCheckInAuth;

import app.network.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class BookApi {


    /**
     * 拉取书籍目录
     */
    public void getBookCatalog2(String mCourseId, String bookId, boolean isAll, GsonCallback<Books> callback) {
        // Uses the plain host client, and isAll is passed straight through as a boolean.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getBookCatalog(mCourseId, bookId, isAll, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void checkCourseInAuth3(String courseId, String courseType, StringCallback callback) {
        // Fills the request object through setters, then GsonU turns it into a JSON body for the
        // recommend client.
        CourseCheckInAuth auth = new CourseCheckInAuth();
        auth.setCourseId(courseId);
        auth.setCourseType(courseType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(auth));
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .checkCourseInAuth(body, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 获取免费大课
     */
    public Observable<String> getNewMemberInfoHome3() {
        // Returns an Observable<String> and queues nothing here. The token is fixed when this
        // method runs.
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getNewMemberInfoHome(StudentApplication.getToken());
    }


}
