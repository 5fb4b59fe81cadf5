/*
 * Reports the outcome of a comment submission for EnglishNamePresenter. On failure it shows the
 * network error and a comment_error tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

public class CommentSubmitCallback extends StringCallback {
    public final EnglishNamePresenter presenter;

    public CommentSubmitCallback(EnglishNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError1) {
        presenter.view.onNetworkError(retrofitError1);
        presenter.view.onTip(EnglishNamePresenter.getResourceContext(presenter).getString(R.string.comment_error));
    }

    @Override
    public void success(String data) {
        // The reply body is not inspected, so any response that reaches success shows the success
        // tip and then showSubmitting.
        presenter.view.onTip(EnglishNamePresenter.getAppContext(presenter).getString(R.string.comment_success));
        presenter.view.showSubmitting();
    }
}
