/*
 * Request callback for the medal-share presenter. It passes network failures to its view's error
 * handler and does nothing with a successful reply, so success has no visible effect.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class KnowledgeErrorCallback extends StringCallback {
    public final ShareMedalPresenter presenter;

    public KnowledgeErrorCallback(ShareMedalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        ShareMedalPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String str) {

    }
}
