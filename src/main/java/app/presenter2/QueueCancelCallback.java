/*
 * Reports a queue-cancel request for QuestionSharePresenter. Success and failure both log a debug
 * event, then set the share control's enabled state to the cancelled flag given at construction.
 * The resulting state therefore does not depend on the server's reply.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class QueueCancelCallback extends StringCallback {
    public final QuestionSharePresenter presenter;
    public final boolean cancelled;


    public QueueCancelCallback(QuestionSharePresenter presenter, boolean cancelled) {
        this.presenter = presenter;
        this.cancelled = cancelled;
    }

    @Override
    public void success(String response) {
        EventTracker.reportDebug("学生点击了取消排队后上报服务器1110成功");
        presenter.view24.setShareEnabled(cancelled);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("学生点击了取消排队后上报服务器1110失败");
        presenter.view24.setShareEnabled(cancelled);
    }
}
