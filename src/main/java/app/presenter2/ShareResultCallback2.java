/*
 * Handles the reply to the medal share success report. A failure goes to ShareMedalPresenter's
 * view as a network error; a successful reply is ignored.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

/**
 * 勋章分享成功上报的回调
 */
public class ShareResultCallback2 extends StringCallback {
    public final ShareMedalPresenter presenter;

    public ShareResultCallback2(ShareMedalPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError err) {
        ShareMedalPresenter.getView(presenter).onNetworkError(err);
    }

    @Override
    public void success(String response) {

    }
}
