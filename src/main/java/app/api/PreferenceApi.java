/*
 * Sends a student's setup preferences: the initial setting, stage and difficulty, plus the exam
 * level lookup and school account binding. setPreferenceSetting picks one of three endpoint forms
 * from stage and answer, using isKindergartenStage for the first choice. Every request reads the
 * current token and queues the call.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.BindSchoolAccountData;

import app.network.RetrofitFactory;

public class PreferenceApi {
    /**
     * 初始化设置
     */
    public void setPreferenceSetting(String answer, String stage, String slot, StringCallback callback) {
        // Branch order matters. A kindergarten stage wins and sends only stage and token, dropping
        // answer and slot. Otherwise an answer of "STARTING_NULL" sends stage and slot. Any other
        // answer, including null because StringUtils.equals is null-safe, sends answer, stage and
        // slot.
        HttpApi api = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        //如果是幼儿，发送设置时不带难度
        (isKindergartenStage(stage) ? api.setPreferenceSetting(stage, StudentApplication.getToken())
                : StringUtils.equals(answer, "STARTING_NULL")
                ? api.setPreferenceSettingNoStart(stage, slot, StudentApplication.getToken())
                : api.setPreferenceSetting(answer, stage, slot, StudentApplication.getToken()))
                .enqueue(callback);
    }

    /**
     * 获取考试级别
     */
    public void getExamLevel2(String diff, StringCallback callback) {
        // Uses the recommend client rather than the host one, sending diff unchanged.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getExamLevel(diff, StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * 设置初始化阶段
     */
    public void setPreferenceStage(String stage, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .setPreferenceSettingStage(stage, StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * 设置难度
     */
    public void changeDifficulty2(String diff, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .changeDifficulty(diff, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 判断初始化学段是否是幼儿
     */
    public boolean isKindergartenStage(String stage) {
        // Null and empty stages return false before the comparison, so equals never runs on null.
        if (StringUtils.isEmpty(stage)) {
            return false;
        }
        // Exact, case-sensitive match against a single escaped literal, so any other text, even
        // with extra spaces, returns false.
        if (stage.equals("\u5e7c\u513f")) {
            return true;
        }
        return false;
    }

    /**
     * 绑定学校帐号
     */
    public void bindSchoolAccount2(String phone, String nickName, GsonCallback<BindSchoolAccountData> callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .bindSchoolAccount(phone, nickName, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 不绑定学校帐号
     */
    public void getNoBindSchoolAccount(JsonCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .noBindSchoolAccount(StudentApplication.getToken())
                .enqueue(callback);
    }
}
