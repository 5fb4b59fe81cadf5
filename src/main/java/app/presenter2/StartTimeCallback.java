/*
 * Handles the start-time reply for InternationalCoursePresenter by reading returnCode and data
 * from the raw JSON and passing data on as the stage label. Both outcomes send a debug event, with
 * the code on success and the error body on failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

public class StartTimeCallback extends StringCallback {
    public final InternationalCoursePresenter presenter;

    public StartTimeCallback(InternationalCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        String data;
        int code = BaseJson.getInt(s, "returnCode");
        // The code is logged for every reply, before it is checked.
        EventTracker.reportDebug("自主学习【getStartTime】=》success" + code);
        // Only a 200 reply with non-empty data updates internationalCourseView; anything else changes nothing on
        // screen.
        if (code == 200) {
            data = BaseJson.getString(s, "data");
            if (StringUtils.isNotEmpty(data)) {
                presenter.internationalCourseView.setStageLabel(data);
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("自主学习【getStartTime】=》RetrofitError" + retrofitError.getBody());
    }
}
