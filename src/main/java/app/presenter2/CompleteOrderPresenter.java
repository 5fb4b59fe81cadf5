/*
 * Requests one page of completed orders, described by offset and limit. It shows a loading dialog
 * with the loading_complete_order text first, then hands the result to OrdersCompleteCallback
 * together with the same offset.
 */
package app.presenter2;

import com.alvodex.stu.R;

import app.api.OrderApi;
import app.core.speech.BasePresenter;
import app.presenter.OrdersCompletePresenter;
import app.ui.contract.OrdersCompleteView;

public class CompleteOrderPresenter extends BasePresenter implements OrdersCompletePresenter {
    public OrdersCompleteView view;
    public OrderApi model;

    public CompleteOrderPresenter(OrdersCompleteView view, OrderApi model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void completeOrder(int offset, int limit) {
        view.showLoadingDialog(context.getString(R.string.loading_complete_order));
        model.fetchOrderComplete(offset, limit, new OrdersCompleteCallback(this, offset));
    }
}
