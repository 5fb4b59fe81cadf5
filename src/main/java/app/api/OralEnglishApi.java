/*
 * Handles oral-English city and book lookups, exam submission and grading status, plus the
 * member-info request, each enqueued with the session token and the caller's callback. City and
 * book data go through RetrofitFactory.getOralEnglishRetrofit() with typed GsonCallback results,
 * while the exam and member calls use the plain server-API instance with StringCallback. It
 * extends RecorderRepository and adds an @Inject constructor so that Dagger can create it.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OralEnglishBookSelf;
import com.alvodex.stu.model.OralUserCity;

import app.network.RetrofitFactory;

import javax.inject.Inject;

/**
 * 口语本地业务API
 */
public class OralEnglishApi extends RecorderRepository {


    @Inject
    public OralEnglishApi() { }

    /**
     * 获取本地城市口语代码
     */
    public void fetchOralBookByCity(String school, GsonCallback<OralEnglishBookSelf> callback) {
        // Here the token comes before school, the reverse of most methods in this package.
        RetrofitFactory.getOralEnglishRetrofit()
                .create(HttpApi.class)
                .getOralEnglishDataOfCity(StudentApplication.getToken(), school)
                .enqueue(callback);
    }


    /**
     * 答卷
     *
     * @param logId
     * @param callback
     */
    public void submitOralExam(String logId, StringCallback callback) {
        // Both submitOralExam and fetchOralExamStatus send the token before logId.
        RetrofitFactory.getServerApiRetrofit().create(HttpApi.class)
                .subUserOralExam(StudentApplication.getToken(), logId).enqueue(callback);
    }

    /**
     * 获取用户城市
     *
     * @param callback
     */
    public void fetchUserCity(GsonCallback<OralUserCity> callback) {
        RetrofitFactory.getOralEnglishRetrofit()
                .create(HttpApi.class)
                .getUserCity(StudentApplication.getToken()).enqueue(callback);
    }


    /**
     * 获取评分状态
     *
     * @param logId
     * @param callback
     */
    public void fetchOralExamStatus(String logId, StringCallback callback) {
        RetrofitFactory.getServerApiRetrofit().create(HttpApi.class)
                .getOralExamStatus(StudentApplication.getToken(), logId).enqueue(callback);
    }


    /**
     * 获取会员界面信息
     *
     * @param callback
     */
    public void fetchMemberInfo(StringCallback callback) {
        // Makes the same request as CommentApi.fetchNewMemberInfo.
        RetrofitFactory.getServerApiRetrofit()
                .create(HttpApi.class)
                .getNewMemberInfo(StudentApplication.getToken())
                .enqueue(callback);
    }

}
