/*
 * Handles the verifyPay2 reply for one order code. On success it hides the loading dialog and
 * reads the boolean "data": true sets the dialog title to null, false schedules another one-second
 * poll for the same order. On failure it reports the error and also schedules another poll.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class PayStatusCallback extends JsonCallback {
    public final OrderPayPresenter presenter;
    public final String orderCode;

    public PayStatusCallback(OrderPayPresenter presenter, String orderCode) {
        this.presenter = presenter;
        this.orderCode = orderCode;
    }

    @Override
    public void success(JsonObject json) {
        OrderPayPresenter presenter = this.presenter;
        presenter.view.hideLoadingDialog();
        boolean isPay = json.getBoolean("data");
        if (isPay) {
            presenter.view.setDialogTitle(null);
        } else {
            presenter.startPolling(orderCode);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        presenter.startPolling(orderCode);
    }
}
