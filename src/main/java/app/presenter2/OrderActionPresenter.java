/*
 * Sends order actions from a payment verify view to PaymentApi, showing a loading dialog before
 * each request. confirmOrder, queryOrder and confirmInformation each pass a new callback bound to
 * this presenter, and that callback receives the API result. None of these methods hides the
 * dialog itself.
 */
package app.presenter2;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;

import app.api.PaymentApi;
import app.presenter.TextActionView;
import app.ui.contract.PayVerifyView;

public class OrderActionPresenter implements TextActionView {
    public PayVerifyView view;
    public PaymentApi model;

    public OrderActionPresenter(PayVerifyView view, PaymentApi model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void confirmOrder(String orderCode) {
        // The text comes from the application context because this class extends nothing that
        // provides getString.
        view.showLoadingDialog(CommApplication.getAppContext().getString(R.string.confirm_order));
        model.showOrderInfo2(orderCode, new OrderFetchCallback(this));
    }

    @Override
    public void queryOrder(String orderId) {
        view.showLoadingDialog("");
        model.payMemberSuccess3(orderId, new PayVerifyCallback2(this));
    }

    @Override
    public void confirmInformation(String orderCode) {
        view.showLoadingDialog(CommApplication.getAppContext().getString(R.string.confirm_information));
        model.getOrderDetailConfirm2(orderCode, new OrderConfirmCallback(this));
    }

}
