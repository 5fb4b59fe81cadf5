/*
 * Copies a daily consumption counter from the server into StudentConfigStore after a HomePresenter
 * request. The count and date are read from the response's data string, and the stored date and
 * count are updated so the local copy follows the server's day. Failures are logged and passed to
 * the view as network errors.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.config.StudentConfigStore;
import app.util.EventTracker;
import app.util.Logger;

public class SelfStudyCallback extends JsonCallback {

    public final HomePresenter presenter;

    public SelfStudyCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Logger.logInfo(" retrofitError " + retrofitError);
        HomePresenter.getViewCallback(presenter).onNetworkError(retrofitError);
    }

    @Override
    public void success(JsonObject response) {
        String data = response.getString("data");
        int consumedCount = BaseJson.getInt(data, "consumedCount");
        String consumedDate = BaseJson.getString(data, "consumedDate");


        // A negative count skips all storage, and so does an empty consumedDate.
        if (consumedCount >= 0) {
            String oldConsumedDate = StudentConfigStore.getInstance().getConsumeRecordTimeKg();
            EventTracker.reportDebug("自主学习：幼儿园非学员朗读，今日时间为 " + consumedDate + " 今日消费次数为 " + consumedCount + " 本地时间 为 " + null + " 是第一次保存 " + oldConsumedDate);
            if (StringUtils.isNotEmpty(consumedDate)) {
                // There are three cases. If no date is stored yet, the server's date and count are
                // saved. If the dates match, the stored count is overwritten with the server's. If
                // the dates differ, the new date is stored and the count is reset to 0 instead of
                // taking the server count; stored D1 against server D2 with count 3 leaves D2 and
                // 0.
                if (StringUtils.isEmpty(oldConsumedDate)) {
                    StudentConfigStore.getInstance().setConsumeRecordTimeKg(consumedDate);
                    StudentConfigStore.getInstance().setConsumeRecordCountKg(consumedCount);
                } else if (StringUtils.equals(consumedDate, oldConsumedDate)) {
                    EventTracker.reportDebug("自主学习：幼儿园非学员朗读，今日本地保存次数为 " + StudentConfigStore.getInstance().getConsumeRecordCountKg());
                    StudentConfigStore.getInstance().setConsumeRecordCountKg(consumedCount);
                    EventTracker.reportDebug("自主学习：幼儿园非学员朗读，今日本地保存《服务器》次数后为 " + StudentConfigStore.getInstance().getConsumeRecordCountKg());
                } else {
                    StudentConfigStore.getInstance().setConsumeRecordTimeKg(consumedDate);
                    StudentConfigStore.getInstance().setConsumeRecordCountKg(0);
                }
            }
        }
    }
}
