/*
 * Callback for ReviewQueuePresenter requests whose outcome is not handled. Both success and
 * failure return without effect, so the result is discarded.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

/**
 * 不处理结果的回调
 */
public class NoOpCallback extends StringCallback {
    public final ReviewQueuePresenter presenter;

    public NoOpCallback(ReviewQueuePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError err) {

    }

    @Override
    public void success(String response) {

    }
}
