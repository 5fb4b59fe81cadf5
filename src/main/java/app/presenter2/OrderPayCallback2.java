/*
 * Handles the create-order reply for an exchange, passing the new order, its gold amount and the
 * pay type to the exchange view. The pay type is fixed at construction and is returned unchanged
 * with the order.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderPayCallback2 extends JsonCallback {
    public final ExchangePresenter2 presenter;
    public final int payType;

    public OrderPayCallback2(ExchangePresenter2 presenter, int payType) {

        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public void failure(RetrofitError error) {
        // A 400 reply carries a readable returnMsg in its body, which is shown as the tip; any
        // other code shows the generic network error. Both cases then report the error.
        if (error.getCode() == 400) {
            presenter.view.onTip(BaseJson.getString(error.getBody().toString(), "returnMsg"));
        } else {
            presenter.view.onTip(ExchangePresenter2.getContext(presenter).getResources().getString(R.string.net_error));
        }
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject jsonObject) {
        int returnCode = jsonObject.getInt("returnCode");
        if (returnCode == 200) {
            String json = jsonObject.getString("data");
            // The data object holds a gold string and an order JSON. gold goes through
            // Long.parseLong, so it must be a whole decimal number; e.g. "120" gives 120.
            String gold = BaseJson.getString(json, "gold");
            String orderJson = BaseJson.getString(json, "order");
            OrderData orderData = GsonU.convert(orderJson, OrderData.class);
            presenter.view.onOrderCreated(orderData, Long.parseLong(gold), payType);
        } else {
            // Any non-200 code is shown as an empty combo list rather than as an error tip.
            presenter.view.onCombosEmpty();
        }
    }
}
