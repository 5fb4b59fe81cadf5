/*
 * Asks whether the introduction video should play. When the reply's boolean "data" is true, it
 * tells the course card view to open the introduction; false does nothing further. Both outcomes
 * are logged as debug events, and a failure is passed to the same view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import app.util.EventTracker;

public class IntroVideoCallback extends JsonCallback {

    public final WorkOrderPresenter presenter;

    public IntroVideoCallback(WorkOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("自主学习【needPlayIntroduceVideo】=》RetrofitError" + retrofitError);
        presenter.courseCardView.onNetworkError(retrofitError);
    }

    @Override
    public void success(JsonObject jsonObject) {
        boolean needPlayIntroduceVideo = jsonObject.getBoolean("data");
        EventTracker.reportDebug("自主学习【needPlayIntroduceVideo】=》success" + needPlayIntroduceVideo);
        if (needPlayIntroduceVideo) {
            presenter.courseCardView.openIntroductionIfLoggedOut();
        }
    }
}
