/*
 * JSON callback that checks whether an order has been paid. A true data flag shows the paid screen
 * through showPayOrder with a null order. A false flag, like a request failure, shows the
 * pay-loading state, and success also hides the loading dialog first.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class OrderPaymentCallback2 extends JsonCallback {
    public final ConfirmInfoPresenter presenter;

    public OrderPaymentCallback2(ConfirmInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        ConfirmInfoPresenter.getView(presenter).onNetworkError(error);
        ConfirmInfoPresenter.getView(presenter).showPayLoading();
    }

    @Override
    public void success(final JsonObject jsonObject) {
        ConfirmInfoPresenter.getView(presenter).hideLoadingDialog();
        boolean isPayed = jsonObject.getBoolean("data");
        if (isPayed) {

            ConfirmInfoPresenter.getView(presenter).showPayOrder(null);
        } else {
            ConfirmInfoPresenter.getView(presenter).showPayLoading();

        }

    }
}
