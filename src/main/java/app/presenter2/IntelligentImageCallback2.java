/*
 * Receives the result of a photo submission for WordListPresenter. On success it hides the view's
 * loading dialog and shows the parsed IntelligentImageBean. On failure the view gets the network
 * error, the dialog is hidden, and onImageFailed is called. A debug event is logged first in each
 * case.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.IntelligentImageBean;

import app.util.EventTracker;

/**
 * 提交照片
 */
public class IntelligentImageCallback2 extends GsonCallback<IntelligentImageBean>{
    private final WordListPresenter presenter;

    public IntelligentImageCallback2(WordListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(IntelligentImageBean object) {
        EventTracker.reportDebug("智能三件套，提交照片成功");
        presenter.getView().hideLoadingDialog();
        presenter.getView().showIntelligentImage(object);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("智能三件套，提交照片失败");
        presenter.getView().onNetworkError(retrofitError);
        presenter.getView().hideLoadingDialog();
        presenter.getView().onImageFailed();
    }
}
