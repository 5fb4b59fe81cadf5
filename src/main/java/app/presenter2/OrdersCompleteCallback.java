/*
 * Handles a completed-orders reply, hiding the loading dialog first on both paths. A parsed data
 * object is shown together with the orderType given at construction. A failure shows the empty
 * orders state plus the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrdersComplete;

public class OrdersCompleteCallback extends JsonCallback {

    public final CompleteOrderPresenter presenter;
    public final int orderType;

    public OrdersCompleteCallback(CompleteOrderPresenter presenter, int orderType) {
        this.presenter = presenter;
        this.orderType = orderType;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.showOrdersEmpty();
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject json) {
        presenter.view.hideLoadingDialog();
        String data = json.getString("data");
        OrdersComplete data1 = GsonU.convert(data, OrdersComplete.class);
        // If the conversion gives null, nothing is shown, and unlike the failure path the empty
        // state is not set.
        if (null != data1) {
            presenter.view.showOrdersComplete(data1, orderType);
        }
    }
}
