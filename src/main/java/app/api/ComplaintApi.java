/*
 * Sends complaint and profile-edit requests through HttpApi. Each method enqueues a Retrofit Call
 * with StudentApplication.getToken() appended and passes the response to the caller's
 * StringCallback.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.SubmitTags;
import com.alvodex.stu.utils.config.ValueMaps;

import app.network.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ComplaintApi {

    public void getComplainList2(StringCallback responseCallback) {
        // Fetches the complaint list from the recommend Retrofit; the token is the only argument
        // sent.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class).getComplainList(StudentApplication.getToken()).enqueue(responseCallback);
    }



    public void submitComplaintTags(SubmitTags submitTags, StringCallback responseCallback) {
        // submitTags is serialised by GsonU.string into the JSON body that submitComplain posts.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(submitTags));
        HttpApi retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        retrofit.submitComplain(requestBody, StudentApplication.getToken()).enqueue(responseCallback);
    }


    /**
     * 修改英文名 ,或者性别
     * @param nickname
     * @param responseCallback
     */
    public void changeEnglishName(String nickname, String gender, StringCallback responseCallback) {
        HttpApi retrofit = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        Call<String> call = null;
        // StringUtils.equals is null-safe, so a null gender does not match DEFAULT and takes the
        // else branch, where changeEnglishNameAndGender receives null. Only a gender exactly equal
        // to the DEFAULT constant's name sends the nickname alone.
        if (StringUtils.equals(gender, ValueMaps.Gender.DEFAULT.name())) {
            call = retrofit.changeEnglishName(nickname, StudentApplication.getToken());
        } else {
            call = retrofit.changeEnglishNameAndGender(nickname, gender, StudentApplication.getToken());
        }
        call.enqueue(responseCallback);
    }
}
