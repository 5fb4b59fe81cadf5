/*
 * Handles the price lookup for one order on an OrderPresenter's view. Every outcome closes the
 * loading dialog. A 200 return code shows the order with the returned price, while any other code
 * or a network failure shows the order alone.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderPriceCallback extends JsonCallback {

    public final OrderData order;
    public final OrderPresenter presenter;

    public OrderPriceCallback(OrderPresenter presenter, OrderData order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        presenter.view.onTip(OrderPresenter.getHostContext(presenter).getResources().getString(R.string.server_net_error));
        // After the error tip the order is still shown, without an amount.
        presenter.view.showOrder(order);
    }

    @Override
    public void success(JsonObject object) {
        presenter.view.hideLoadingDialog();
        // The price is read through getInt and widened to double, so 12 becomes 12.0; it is read
        // before the code is checked.
        double price = object.getInt("data");
        int code = object.getInt("returnCode");
        if (code == 200) {
            presenter.view.showOrderAmount(order, price);
        }else {
            presenter.view.showOrder(order);
        }
    }

}
