/*
 * Handles the balance lookup for a pending order and ends by showing that order on every path:
 * with the balance on a 200 reply, or as the plain order otherwise, including a network failure,
 * which also shows the error and a net-error tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderDataCallback2 extends JsonCallback {
    public final MemberOrderPresenter presenter;
    public final OrderData order;

    public OrderDataCallback2(MemberOrderPresenter presenter, OrderData order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        // The tip text is looked up through the presenter's context via getParentContext.
        presenter.view.onTip(MemberOrderPresenter.getParentContext(presenter).getResources().getString(R.string.net_error));
        presenter.view.showPaymentOrder(order);
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        // data is read through getInt and widened to double, before returnCode is checked.
        double balance = jsonObject.getInt("data");
        if (jsonObject.getInt("returnCode") == 200) {
            presenter.view.showPaymentAmount(order, balance);
        } else {
            presenter.view.showPaymentOrder(order);
        }

    }
}
