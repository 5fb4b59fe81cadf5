/*
 * Handles the order-confirmation reply. Both outcomes hide the loading dialog. A failure also
 * shows the server-error tip and reports the error, and success parses "data" into OrderData for
 * showVerifyOrder.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderConfirmCallback extends JsonCallback {

    public final OrderActionPresenter presenter;

    public OrderConfirmCallback(OrderActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onTip(R.string.server_error);
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
    }

    @Override
    public void success(JsonObject result) {
        presenter.view.hideLoadingDialog();
        String orderData = result.getString("data");
        // No return code is checked; a reply whose data does not convert to OrderData only
        // produces the confirming tip from the application context.
        OrderData data = GsonU.convert(orderData, OrderData.class);
        if (data != null) {
            presenter.view.showVerifyOrder(data);
        } else {
            presenter.view.onTip(CommApplication.getAppContext().getString(R.string.confirmming));
        }
    }
}
