/*
 * Registers, binds, tags and unbinds the device for push notifications, all through the host Gson
 * Retrofit instance. The methods do not agree on credentials. addDevice sends no token, bindPush
 * reads StudentApplication's token, and addPushToken and unbindPush use the token the caller
 * passes in. Results come back as StringCallback strings.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class PushService {

    /**
     * 注册设备（极光推送）
     */
    public void addDevice(String registrationId, StringCallback stringCallback) {
        // Only the registration id is sent, with no user token, so this call can be made before
        // login.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .jPushAddDevice(registrationId)
                .enqueue(stringCallback);
    }

    /**
     * 设备绑定（极光推送）
     */
    public void bindPush(String registrationId, String platform, StringCallback stringCallback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .jPushBind(registrationId, platform, StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 绑定jPush设备别名
     */
    public void addPushToken(String registrationId, String token, StringCallback stringCallback) {
        // The second argument is a fixed type literal. The token comes from the caller, not from
        // StudentApplication.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .jPushAddToken(registrationId, "JPUSH_TOKEN", token)
                .enqueue(stringCallback);
    }

    /**
     * 解除绑定（极光推送）
     */
    public void unbindPush(String registrationId, String platform, String token,
                           StringCallback stringCallback) {
        // The caller supplies the token, so unbinding can use a token other than the one
        // StudentApplication currently holds.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .jPushUnBind(registrationId, platform, token)
                .enqueue(stringCallback);
    }

}
