/*
 * Handles a reply for an ExchangeCashPresenter. A network failure goes to the view, and only
 * returnCode 200 calls showRegionEmpty; other codes leave the view unchanged.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class ClassJoinCallback extends JsonCallback {
    public final ExchangeCashPresenter presenter;

    public ClassJoinCallback (ExchangeCashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure (RetrofitError error) {
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success (JsonObject result) {
        if (result.getInt("returnCode") == 200) {
            presenter.view.showRegionEmpty();
        }
    }
}
