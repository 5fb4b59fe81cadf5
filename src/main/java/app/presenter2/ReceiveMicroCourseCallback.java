/*
 * Handles a micro-course claim response for ReviewStatePresenter. It hides the loading dialog,
 * then reads returnCode and the boolean "data" from the body. Only code 200 together with a true
 * value records the click event and hides the work list. Any other combination, and any failure,
 * shows the same retry tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

public class ReceiveMicroCourseCallback extends StringCallback {
    public final ReviewStatePresenter presenter;

    public ReceiveMicroCourseCallback(ReviewStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        presenter.view3.hideLoadingDialog();
        int code = BaseJson.getInt(s, "returnCode");
        boolean result = BaseJson.getBoolean(s, "data");
        // Both checks are needed. For example, code 200 with data false still takes the tip
        // branch.
        if (code == 200 && result) {
            // The button-click event is recorded only for a confirmed successful claim.
            EventTracker.reportButtonClick("get_5mcourse", "course");
            presenter.view3.hideWorkList();
        } else {
            presenter.view3.onTip("领取微课失败，请重试。");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view3.hideLoadingDialog();
        // A failure reports the network error first and then shows the same retry tip as a
        // rejected claim.
        presenter.view3.onNetworkError(error);
        presenter.view3.onTip("领取微课失败，请重试。");
    }
}
