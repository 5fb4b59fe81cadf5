/*
 * Handles the order reply for OrderActionPresenter: the loading dialog is closed first either way,
 * a failure shows a network error and a server-error tip, and a success parses data into OrderData
 * and passes it to showVerifyFailure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderFetchCallback extends JsonCallback {
    public final OrderActionPresenter presenter;

    public OrderFetchCallback(OrderActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        presenter.view.onTip(R.string.server_error);
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        String s = jsonObject.getString("data");
        OrderData orderData = GsonU.convert(s, OrderData.class);
        // When conversion yields null, the reply is dropped without any tip.
        if (orderData != null) {
            presenter.view.showVerifyFailure(orderData);
        }
    }
}
