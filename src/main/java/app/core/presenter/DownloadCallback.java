/*
 * Handles a streamed download reply: success deletes the recordCache entry named by cacheKey
 * without reading the body, and failure keeps the entry and passes the error to the view.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StreamCallback;

import okhttp3.ResponseBody;

/**
 * 下载回调，成功后移除缓存记录
 */
public class DownloadCallback extends StreamCallback {
    public final LearnPresenter presenter;
    public final String cacheKey;

    public DownloadCallback(LearnPresenter presenter, String cacheKey) {
        this.presenter = presenter;
        this.cacheKey = cacheKey;
    }

    @Override
    public void failure(RetrofitError error) {
        LearnPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(ResponseBody responseBody) {
        presenter.recordCache.deleteByName(cacheKey);
    }


}
