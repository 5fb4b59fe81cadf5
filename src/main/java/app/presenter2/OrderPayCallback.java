/*
 * Completes a payment request for an AwardOrderPresenter and the OrderData it was created with.
 * The loading dialog is hidden on both paths. Only a returnCode of 200 shows the order with the
 * numeric "data" value; any other code, or a failure with its error tip, calls onOrderCreated with
 * the same order.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderPayCallback extends JsonCallback {

    public final AwardOrderPresenter presenter;
    public final OrderData order;

    public OrderPayCallback(AwardOrderPresenter presenter, OrderData order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        presenter.view.onTip(AwardOrderPresenter.getContext(presenter).getResources().getString(R.string.net_error));
        presenter.view.onOrderCreated(order);
    }

    @Override
    public void success(JsonObject response) {
        presenter.view.hideLoadingDialog();
        double result = response.getInt("data");
        if (response.getInt("returnCode") == 200) {
            presenter.view.showOrder(order, result);
        } else {
            presenter.view.onOrderCreated(order);
        }
    }
}
