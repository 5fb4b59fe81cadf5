/*
 * Sends phone number requests for a logged-in user: bind a phone with a captcha, request an SMS
 * code, check the old phone and check a code for replacing it. All four use the host Gson client
 * with the current token. The class holds no state, so each call stands alone.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class PhoneBindApi {
    /**
     * 绑定手机号
     */
    public void bindPhone2(String phone, String captcha, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .bindPhone(phone, captcha, StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * 根据手机号获取短信验证码
     *
     * @param phone 手机号
     */
    public void getVerificationCode(String phone, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getVerficationCode(phone, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 校验旧手机号是否正确
     */
    public void checkOldPhone2(String phone, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .checkOldPhone(phone, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 替换旧手机号的验证码
     */
    public void checkVerificationCodeForPhone(String phone, String captcha, StringCallback callback) {
        // Goes through checkVerficationCode, spelled as it stands, with the token.
        // SignupApi.verifyCode instead calls checkVerificationCode and sends no token.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .checkVerficationCode(phone, captcha, StudentApplication.getToken())
                .enqueue(callback);
    }
}
