/*
 * Handles an order-amount request for a VipOrderPresenter and keeps the OrderData it was made for.
 * Both paths hide the loading dialog. A returnCode of 200 shows the order with the returned
 * amount; any other code, or a network failure, shows the order without it, and a failure also
 * adds a network tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderCallback2 extends JsonCallback {
    public final VipOrderPresenter view;
    public final OrderData order;

    public OrderCallback2 (VipOrderPresenter view, OrderData order) {
        this.view = view;
        this.order = order;
    }

    @Override
    public void failure (RetrofitError error) {
        view.view.hideLoadingDialog();
        view.view.onNetworkError(error);
        view.view.onTip(VipOrderPresenter.getContext(view).getResources().getString(R.string.net_error));
        view.view.showVipOrder(order);
    }

    @Override
    public void success (JsonObject result) {
        view.view.hideLoadingDialog();
        // The amount is read as an int and widened, so 30 is passed on as 30.0.
        final double data = result.getInt("data");

        if (result.getInt("returnCode") == 200) {
            view.view.showVipOrderAmount(order, data);
        }else{
            view.view.showVipOrder(order);
        }

    }
}
