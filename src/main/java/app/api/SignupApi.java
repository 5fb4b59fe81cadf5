/*
 * Sends sign-up, login and account requests: registration, code and password login, SMS codes, Wx
 * account handling, password reset, school account check, the first trial course and Wx mini
 * reports. Signup, both logins, the sign-up code, the code checks, Wx handling, and password
 * change and reset send no token. The rest read StudentApplication.getToken() at call time. Every
 * method just queues the request and hands the reply to the given callback, so any ordering
 * between steps is left to the caller.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StreamCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.BindSchoolAccountData;
import com.alvodex.stu.model.MainWeekBean;

import app.model.LoginInfo;
import app.model.UserProfile;
import app.network.RetrofitFactory;

public class SignupApi {


    /**
     * 注册新用户
     *
     * @param userName 用户名
     * @param mobile   电话
     * @param captcha  验证码
     * @param pwd      密码
     */
    public void signup2(String userName, String mobile, String captcha, String pwd, StringCallback callback) {
        // No token is sent, only the four form values, in the same order as the parameters.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .signup(userName, mobile, captcha, pwd)
                .enqueue(callback);
    }


    /**
     * 验证码登录
     *
     * @param phone    电话
     * @param code     验证码
     */
    public void loginByCode(String phone, String code, GsonCallback<LoginInfo> callback) {
        // Uses the plain host client and sends no token. The GsonCallback parses the reply into
        // LoginInfo.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .loginByCode(phone, code)
                .enqueue(callback);
    }


    /**
     * 获取个人信息
     */
    public void getStudentInfo(GsonCallback<UserProfile> callback) {
        // Needs a token already held by StudentApplication, which is read at the moment of the
        // call.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getStudentInfo(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 账号密码登录
     */
    public void login(String phone, String pwd, GsonCallback<LoginInfo> callback) {
        // Mirrors loginByCode: plain host client, no token, and a reply typed as LoginInfo.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .login(phone, pwd)
                .enqueue(callback);
    }

    /**
     * 获取首次登录礼包
     */
    public void getFirstLoginGift(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getFirstLoginGift("", StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 给推荐发送小程序学习报告
     */
    public void postWxMiniReport(StringCallback callback) {
        // Uses the recommend client rather than the host one, with the current token.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .postWxMiniReport(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 根据手机号获取短信验证码 注册
     */
    public void getVerificationCodeForSignUp(String phone, StringCallback callback) {
        // Sends no token, plus the fixed "login_signup" value, which bindPhone below also sends
        // when the code is checked.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getVerficationCodeSignUp(phone, "login_signup")
                .enqueue(callback);
    }

    /**
     * 处理微信账户
     */
    public void handleWxAccount(String code, String appID, StringCallback callback) {
        // Sends the code and app id with the fixed "wxsession" value and no token.
        // chooseWxAccount2 uses the same fixed value.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .handleWxAccount(code, appID, "wxsession")
                .enqueue(callback);
    }

    /**
     * 登录页面手机号验证
     */
    public void verifyCode(String phone, String captcha, StringCallback callback) {
        // Checks a phone captcha through checkVerificationCode, without a token.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .checkVerificationCode(phone, captcha)
                .enqueue(callback);
    }

    /**
     * 选择微信账户
     */
    public void chooseWxAccount2(String appId, String phone, String code, StringCallback callback) {
        // Argument order is appId, phone, code, then "wxsession", and no token is sent.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .chooseWxAccount(appId, phone, code, "wxsession")
                .enqueue(callback);
    }

    /**
     * 忘记密码提交密码
     */
    public void changePassword(String captcha, String phone, String pwd, StringCallback callback) {
        // Parameters pass straight through in captcha, phone, password order, with no token.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .changePasswordByPhone(captcha, phone, pwd)
                .enqueue(callback);
    }

    /**
     * 忘记密码检查用户手机号
     */
    public void resetPassword2(String phone, StringCallback callback) {
        // Sends only the phone, with no token.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .resetPassword(phone)
                .enqueue(callback);
    }

    /**
     * 检查学校帐号
     */
    public void bindSchoolAccount(GsonCallback<BindSchoolAccountData> callback) {
        // Sends the checkSchoolAccount request with the current token and parses the reply as
        // BindSchoolAccountData.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .checkSchoolAccount(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 获取第一节试听课课程
     */
    public void getFirstTestCourse2(GsonCallback<MainWeekBean.WeekPlanBean.PlanBean.CoursesBean> callback) {
        // Uses the plain host client, and the reply is typed as the nested CoursesBean of
        // MainWeekBean.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getFirstTestCourse(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 登录页面手机号验证
     */
    public void bindPhone(String phone, String captcha, JsonCallback callback) {
        // Sends verifyCode with no token and the same fixed "login_signup" value as
        // getVerificationCodeForSignUp, reporting to a JsonCallback.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .verifyCode(phone, captcha, "login_signup")
                .enqueue(callback);
    }


    /**
     * 检查小程序学习报告
     */
    public void checkWxMiniReport(StringCallback callback) {
        // Uses the recommend client with the current token, like postWxMiniReport.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .checkWxMiniReport(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 获取学生的学习报告
     */
    public void getWxMiniReportData(StreamCallback callback) {
        // Returns the report as a stream rather than parsed text; checkWxMiniReport only checks
        // it.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getWxMiniReportData(StudentApplication.getToken())
                .enqueue(callback);
    }
}
