/*
 * Handles the reply to a micro-course cancel-connection request for a QuestionSharePresenter. A
 * returnCode of 200 sets share visibility from the reconnect flag given at construction. Any other
 * code, or a network failure, hides the share loading; failures are also reported to the view and
 * as a debug event.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

public class MicroCourseCancelCallback extends StringCallback {
    public final boolean reconnect;

    public final QuestionSharePresenter view;

    public MicroCourseCancelCallback (QuestionSharePresenter view, boolean reconnect) {
        this.view = view;
        this.reconnect = reconnect;
    }

    @Override
    public void failure (RetrofitError error) {
        EventTracker.reportDebug("微课取消连线失败。"+error.toString());
        view.view24.onNetworkError(error);
        view.view24.hideShareLoading();

    }

    @Override
    public void success (String rawJson) {
        int code = BaseJson.getInt(rawJson, "returnCode");
        if (code == 200) {
            view.view24.setShareVisible(reconnect);
        } else {
            view.view24.hideShareLoading();
        }
    }
}
