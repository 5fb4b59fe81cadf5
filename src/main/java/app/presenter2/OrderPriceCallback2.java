/*
 * JSON callback that fetches the payable amount for an order and passes it to the view together
 * with the order. A non-200 code or a request failure shows an amount of 0.0; a failure also
 * reports the error and shows the net-error tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderPriceCallback2 extends  JsonCallback{
    public final OrderPresenter2 presenter;
    public final OrderData order;

    public OrderPriceCallback2(OrderPresenter2 presenter, OrderData order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void failure(RetrofitError error) {
        this.presenter.view.hideLoadingDialog();
        this.presenter.view.onNetworkError(error);
        this.presenter.view.onTip(OrderPresenter2.getContext(this.presenter).getResources().getString(R.string.net_error));
        this.presenter. view.showOrderAmount(order, 0.0);
    }

    @Override
    public void success(final JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();

        // data is read as an int and widened, so 30 becomes 30.0. It is read before returnCode is
        // checked and is only used when the code is 200.
        double result = jsonObject.getInt("data");
        int returnCode = jsonObject.getInt("returnCode");
        if (returnCode == 200) {
            presenter.view.showOrderAmount(order, result);
        } else {
            presenter.view.showOrderAmount(order, 0.0);
        }
    }
}
