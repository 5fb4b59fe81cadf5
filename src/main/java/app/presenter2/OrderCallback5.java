/*
 * Fetches the share amount for an order through a SharePresenter. With returnCode 200, the view
 * shows the order with the amount read from the data field. Otherwise, and on any network failure,
 * it shows the order without an amount.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderCallback5 extends JsonCallback {
    public final OrderData order;
    public final SharePresenter presenter;

    public OrderCallback5(SharePresenter presenter, OrderData order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        // A failure also shows the net_error string as a tip before falling back to
        // showShareOrder.
        presenter.view.onTip(presenter.getContext(presenter).getResources().getString(R.string.net_error));
        presenter.view.showShareOrder(order);
    }

    @Override
    public void success(JsonObject result) {
        presenter.view.hideLoadingDialog();
        double amount = result.getInt("data");
        int returnCode = result.getInt("returnCode");
        if (returnCode == 200) {
            presenter.view.showShareAmount(order, amount);
        } else {
            presenter.view.showShareOrder(order);
        }
    }
}
