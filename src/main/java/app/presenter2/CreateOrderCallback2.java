/*
 * Turns the reply to an order-creation request into either an order hand-off to the presenter or a
 * tip. Both paths hide the loading dialog. Failures prefer the server's "returnMsg" from the error
 * body over a generic message, and a 200 reply is parsed into OrderData before
 * presenter.fetchOrderData takes over.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class CreateOrderCallback2 extends JsonCallback {

    public final MemberOrderPresenter presenter;

    public CreateOrderCallback2(MemberOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        presenter.view.hideLoadingDialog();
        if (retrofitError.getBody() != null) {
            String message = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
            presenter.view.onTip(message);
        } else {
            presenter.view.onTip(MemberOrderPresenter.getOwnerContext(presenter).getString(R.string.create_order_failure));
        }
    }


    @Override
    public void success(JsonObject result) {
        presenter.view.hideLoadingDialog();
        // Only codes 200 and 4012 are handled; any other returnCode leaves the view with just the
        // dialog hidden.
        if (result.getInt("returnCode") == 200) {
            String data = result.getString("data");
            OrderData orderData = GsonU.convert(data, OrderData.class);
            if (orderData != null) {
                presenter.fetchOrderData(orderData);
            } else {
                presenter.view.onTip(MemberOrderPresenter.getHostContext(presenter).getString(R.string
                        .create_order_failure));
            }
        } else if (result.getInt("returnCode") == 4012) {
            // For 4012 the "data" field is shown as tip text rather than parsed.
            presenter.view.onTip(result.getString("data"));
        }
    }
}
