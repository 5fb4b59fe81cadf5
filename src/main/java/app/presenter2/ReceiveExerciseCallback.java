/*
 * Handles a claim request for AwardPresenter. Any successful response calls showArticleError
 * without reading the body. A failure reports the network error, shows a fixed claim-failed tip
 * and records a debug event.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class ReceiveExerciseCallback extends StringCallback {
    public final AwardPresenter presenter;

    public ReceiveExerciseCallback(AwardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        // The response text s is not inspected, so every success body leads to this same call.
        AwardPresenter.getView(presenter).showArticleError();
    }

    @Override
    public void failure(RetrofitError error) {
        AwardPresenter.getView(presenter).onNetworkError(error);
        AwardPresenter.getView(presenter).onTip("领取失败。");
        EventTracker.reportDebug("领取学练课2失败");
    }
}
