/*
 * Loads the data behind the learning report screens: the outline, the domestic and overseas report
 * data, and the history of intensive reading courses. All five methods use the plain host Retrofit
 * instance and attach the token held at call time. They differ only in the endpoint and in the
 * callback type each accepts: StringCallback, JsonCallback or a bare retrofit2 Callback<String>.
 * Each call is enqueued and returns at once, so callers receive results only through their
 * callback. There is no shared state or required call order.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class LearnReportService {

    /**
     * 拉取海外小学精读课数据
     */
    public void loadInternationalHistoryCourse(StringCallback internaionalPrimaryStudySituationCallback) {
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getInternationalHistoryCourse(StudentApplication.getToken())
                .enqueue(internaionalPrimaryStudySituationCallback);
    }

    /**
     * 拉取小学精读课数据
     */
    public void loadNationalHistoryCourse(JsonCallback primaryStudySituationCallback) {
        // Its callback is a JsonCallback, while the overseas course history above takes a
        // StringCallback, so the two results reach the caller in different forms.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getNationalHistoryCourse(StudentApplication.getToken())
                .enqueue(primaryStudySituationCallback);
    }

    /**
     * 拉取学习报告概览数据
     */
    public void loadLearnReportOutline(StringCallback stringCallback) {
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getLearnPeportOutlineData(StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 拉取学习报告国内数据
     */
    public void loadLearnReportInternational(JsonCallback stringCallback) {
        // The callback is a JsonCallback even though the parameter is named stringCallback.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getLearnPeportInternationalData(StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 拉取学习报告海外数据
     */
    public void loadLearnReportInternationalAbroad(retrofit2.Callback<String> stringCallback) {
        // This method takes a plain retrofit2 Callback<String> rather than one of the converter
        // callback types used elsewhere in this class.
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getLearnPeportInternationalDataAbroad(StudentApplication.getToken())
                .enqueue(stringCallback);
    }

}
