package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;

import app.util.EventTracker;

public class IntroVideoCallback extends XsonCallback {

    public final WorkOrderPresenter presenter;

    public IntroVideoCallback(WorkOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("自主学习【needPlayIntroduceVideo】=》RetrofitError" + retrofitError);
        presenter.view19.onNetworkError(retrofitError);
    }

    @Override
    public void success(XsonObject xsonObject) {
        // The video plays only when data is true. false only logs and does nothing.
        boolean needPlayIntroduceVideo = xsonObject.getBoolean("data");
        EventTracker.reportDebug("自主学习【needPlayIntroduceVideo】=》success" + needPlayIntroduceVideo);
        if (needPlayIntroduceVideo) {
            presenter.view19.openIntroductionIfLoggedOut();
        }
    }
}
