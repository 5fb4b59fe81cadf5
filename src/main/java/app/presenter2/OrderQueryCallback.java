/*
 * Handles an order query response for WxPayPresenter. It hides the loading dialog and reads the
 * "data" field as a string, which Gson converts into an OrderData. A non-null order goes to
 * showPlatformOrder, and otherwise the "confirmming" string is shown as a tip. A failure shows the
 * server-error tip, hides the dialog and reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderQueryCallback extends JsonCallback {
    public final WxPayPresenter presenter;

    public OrderQueryCallback(WxPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        String data = jsonObject.getString("data");
        OrderData orderData = GsonU.convert(data, OrderData.class);
        if (orderData != null)
            presenter.view.showPlatformOrder(orderData);
        else
            presenter.view.onTip(CommApplication.getAppContext().getString(R.string.confirmming));
    }

    @Override
    public void failure(RetrofitError error) {
        // This overload of onTip receives the resource id directly, not a resolved string.
        presenter.view.onTip(R.string.server_error);
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }
}
