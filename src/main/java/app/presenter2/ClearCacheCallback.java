/*
 * Ends an AddressPresenter request by hiding the loading dialog. It then either switches the view
 * to its empty-address state, without reading the response body, or reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ClearCacheCallback extends StringCallback {
    public final AddressPresenter presenter;

    public ClearCacheCallback(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String response) {
        AddressPresenter.getView(presenter).hideLoadingDialog();
        AddressPresenter.getView(presenter).showEmptyAddress();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        AddressPresenter.getView(presenter).hideLoadingDialog();
        AddressPresenter.getView(presenter).onNetworkError(retrofitError);
    }

}
