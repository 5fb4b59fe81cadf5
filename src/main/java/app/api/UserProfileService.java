/*
 * Collects the account and profile requests. These are changing the password, avatar, English
 * name, nickname and real name, binding an email, checking a school account, closing the account,
 * and reading achievements, score lists and free book claims. Each method builds an HttpApi from
 * one Retrofit instance, host, host Gson or pay, and attaches the token held at call time. Most
 * then enqueue and report through a callback. loadScoreTotalList instead returns an Observable
 * that runs when subscribed. The two claim methods ask FeatureGate on every call which endpoint to
 * use, so changing the gate affects the next claim request without rebuilding the service.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Achievement;
import com.alvodex.stu.model.BindSchoolAccountData;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import rx.Observable;

public class UserProfileService {

    /**
     * 修改密码
     */
    public void changePassword2(String oldPassword, String password, StringCallback callback) {
        // Both the old and new passwords are passed as they are; no hashing or checking happens
        // here.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .changePassword(oldPassword, password, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 修改头像
     */
    public void changeAvatar2(String avatar, StringCallback stringCallback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .changeAvatar(avatar, StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 修改英文名
     */
    public void changeEnglishName2(String englishName, StringCallback stringCallbackRxEnglishName) {
        // Same shape as the other profile edits: the new value and the current token go to the
        // host Gson instance.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .changeEnglishName(englishName, StudentApplication.getToken())
                .enqueue(stringCallbackRxEnglishName);
    }

    /**
     * 修改昵称
     */
    public void changeNickname2(String nickname, StringCallback stringCallback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .changeNickname(nickname, StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 修改姓名
     */
    public void changeRealname2(String name, StringCallback stringCallback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .changeRealname(name, StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 拉取学习达人信息
     */
    public Observable<String> loadScoreTotalList() {
        // Nothing is sent until the returned Observable is subscribed.
        return RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getScoreTotalList(StudentApplication.getToken());
    }

    /**
     * 拉取学习成就
     */
    public void loadAchievement(GsonCallback<Achievement> achievementCallback) {
        // Achievements come from the plain host instance and are delivered typed through the
        // GsonCallback.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getAchievement(StudentApplication.getToken())
                .enqueue(achievementCallback);
    }

    /**
     * 拉取学习时长记录
     */
    public void loadScoreListKg(StringCallback stringCallback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getScoreListKg(StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 注销
     */
    public void writeOffAccount(StringCallback stringCallback) {
        // Closing the account needs only the current token, and the reply comes through the
        // StringCallback.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .writtenOff(StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 限时免费书籍领取通道
     */
    public void loadLimitClaimResultById(String bookId, JsonCallback consumeSignSuccess) {
        // The pay instance is built once and used by whichever branch runs.
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // When FeatureGate.isBlocked is true, the K variant is used and the fixed literal
        // "kindergarten" is added after the token. Otherwise the request sends only the book id
        // and the token.
        if (FeatureGate.isBlocked()) {
            httpApi.limitClaimResultK(bookId, StudentApplication.getToken(), "kindergarten")
                    .enqueue(consumeSignSuccess);
        } else {
            httpApi.limitClaimResult(bookId, StudentApplication.getToken())
                    .enqueue(consumeSignSuccess);
        }
    }

    /**
     * 限时免费书籍领取通道
     */
    public void loadLimitClaimResult(JsonCallback consumeSignSuccess) {
        HttpApi httpApi = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // The gate is checked again here as well. This overload sends no book id: the blocked
        // branch sends the token plus "kindergarten", and the other branch sends only the token.
        if (FeatureGate.isBlocked()) {
            httpApi.limitClaimResultK(StudentApplication.getToken(), "kindergarten")
                    .enqueue(consumeSignSuccess);
        } else {
            httpApi.limitClaimResult(StudentApplication.getToken())
                    .enqueue(consumeSignSuccess);
        }
    }

    /**
     * 绑定邮箱
     */
    public void bindEmail2(String email, StringCallback stringCallbackRxManager) {
        // The email is forwarded unchanged and the result comes back as a string.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .bindEmail(email, StudentApplication.getToken())
                .enqueue(stringCallbackRxManager);
    }


    /**
     * 查询机构账号
     */
    public void checkSchoolAccount2(GsonCallback<BindSchoolAccountData> gsonCallbackRxManager) {
        // This query sends only the token. The result arrives typed as BindSchoolAccountData.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .checkSchoolAccount(StudentApplication.getToken())
                .enqueue(gsonCallbackRxManager);
    }

}
