/*
 * Handles the server report sent after a student cancels queueing. Success and failure differ only
 * in the debug event logged; both pass the dismissLoading flag to the presenter's view3 through
 * setWorkEnabled.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class CancelQueueCallback2 extends StringCallback{
    private final ReviewStatePresenter presenter;
    /**
     * Chosen by the caller at creation; it is used as the setWorkEnabled argument whatever the
     * outcome.
     */
    private final boolean dismissLoading;

    public CancelQueueCallback2(ReviewStatePresenter presenter, boolean dismissLoading) {
        this.presenter = presenter;
        this.dismissLoading = dismissLoading;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("学生点击了取消排队后上报服务器1110失败");
        presenter.view3.setWorkEnabled(dismissLoading);
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("学生点击了取消排队后上报服务器1110成功");
        presenter.view3.setWorkEnabled(dismissLoading);
    }
}
