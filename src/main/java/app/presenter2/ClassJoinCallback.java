package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;

public class ClassJoinCallback extends XsonCallback {
    public final ExchangeCashPresenter presenter;

    public ClassJoinCallback (ExchangeCashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure (RetrofitError error) {
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success (XsonObject result) {
        // Only returnCode 200 reaches the view. Any other code gets no view call at all.
        if (result.getInt("returnCode") == 200) {
            presenter.view.showRegionEmpty();
        }
    }
}
