/*
 * Handles the reply of a price request for one order of OrderPresenter2; every path hides the
 * loading dialog and ends by showing a refund amount for that order. A network failure reports the
 * error and a net-error tip, then shows 0.0. A reply shows its "data" number when returnCode is
 * 200 and 0.0 for any other code.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderPriceCallback3 extends JsonCallback {
    public final OrderPresenter2 presenter;
    public final OrderData order;

    public OrderPriceCallback3(OrderPresenter2 presenter, OrderData order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        OrderPresenter2 p = presenter;
        p.view.onTip(OrderPresenter2.getContext(p).getResources().getString(R.string.net_error));
        presenter.view.showRefundAmount(order, 0.0);
    }

    @Override
    public void success(JsonObject jo) {
        presenter.view.hideLoadingDialog();
        double price = jo.getInt("data");
        if (jo.getInt("returnCode") == 200) {
            presenter.view.showRefundAmount(order, price);
        } else {
            presenter.view.showRefundAmount(order, 0.0);
        }
    }
}
