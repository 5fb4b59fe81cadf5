/*
 * Converts the "data" field of an order response into OrderData and asks VipOrderPresenter to
 * fetch the balance for it. If the conversion gives null, nothing more happens. On failure it
 * reports the network error, and when an error body exists it shows that body's "returnMsg" as a
 * tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrderData;

public class OrderDataCallback extends JsonCallback {

    public final VipOrderPresenter presenter;

    public OrderDataCallback(VipOrderPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(JsonObject jsonObject) {
        OrderData orderData = GsonU.convert(jsonObject.getString("data"), OrderData.class);
        // A null conversion returns quietly, with no view feedback and no balance request.
        if (orderData != null) {
            presenter.fetchOrderBalance(orderData);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        if (retrofitError.getBody() != null) {
            String statusStr = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
            presenter.view.onTip(statusStr);
        }
    }
}
