/*
 * Requests the senior member award by sending the fixed "award" argument, the caller's key, the
 * device id and the current token, then delivers the JSON reply to the callback.
 */
package app.api.course;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import javax.inject.Inject;

import app.network.RetrofitFactory;

public class MemberAwardService {
    @Inject
    public MemberAwardService() {
    }

    public void fetchSeniorMemberAward(String accessKey, String deviceId, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .getSeniorMemberAward("award", accessKey, deviceId,
                        StudentApplication.getToken()).enqueue(callback);
    }
}
