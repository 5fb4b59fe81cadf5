/*
 * Asks PhoneBindApi to check a phone number. It shows the view's loading dialog first and leaves
 * the response to a ValidStatusCallback that holds this presenter.
 */
package app.presenter2;

import app.api.PhoneBindApi;
import app.ui.contract.OrderStatusView;

public class VerifyCodePresenter {
    final OrderStatusView view;
    private final PhoneBindApi httpClient;

    public VerifyCodePresenter(OrderStatusView view) {
        this.view = view;
        // Each presenter creates its own PhoneBindApi rather than receiving one from outside.
        httpClient = new PhoneBindApi();
    }


    public void requestCode(String phone) {
        view.showLoadingDialog("");
        httpClient.checkOldPhone2(phone, new ValidStatusCallback(this));
    }

    public  OrderStatusView getOrderStatusView(){
        return view;
    }
}
