/*
 * Presenter for the order-confirmation screen. Each action first shows a loading dialog with the
 * confirm-information text. It then hands the request to PaymentApi with a callback that holds
 * this presenter, and the callback reaches the stored view through getView.
 */
package app.presenter2;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;

import app.api.PaymentApi;
import app.presenter.ConfirmInfoContract;
import app.ui.contract.OrderPayView;

public class ConfirmInfoPresenter implements ConfirmInfoContract {

    public OrderPayView view;
    public PaymentApi repository;

    public ConfirmInfoPresenter(OrderPayView view) {
        this.view = view;
        this.repository = new PaymentApi();
    }
    @Override
    public void sendVerifyCode(String orderId) {
        view.showLoadingDialog(CommApplication.getAppContext().getString(R.string.confirm_information));
        // Despite its name, this requests the order's confirmation details for the id;
        // OrderStatusCallback handles the reply.
        repository.getOrderDetailConfirm2(orderId, new OrderStatusCallback(this));
    }
    @Override
    public void submitInfo(String data) {
        view.showLoadingDialog(CommApplication.getAppContext().getString(R.string.confirm_information));
        repository.verifyPay3(data, new OrderPaymentCallback2(this));
    }
    /**
     * Static accessor for the callback classes; it returns the view given to the constructor.
     */
    public static OrderPayView getView(ConfirmInfoPresenter confirmInfoPresenter) {
        return confirmInfoPresenter.view;
    }
}
