/*
 * Handles the pay verification reply for an OrderActionPresenter's view. The loading dialog is
 * hidden on both outcomes, and a verification is shown only when returnCode is 200.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.PayVerifySuccess;

public class PayVerifyCallback2 extends JsonCallback {
    public final OrderActionPresenter presenter;

    public PayVerifyCallback2(OrderActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {

        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject response) {

        presenter.view.hideLoadingDialog();
        int returnCode = response.getInt("returnCode");
        response.getString("returnMsg");
        // The data field is converted before the code is checked. For any code other than 200 the
        // view gets neither the result nor a message.
        PayVerifySuccess orderVerifySuccess = GsonU.convert(response.getString("data"), PayVerifySuccess.class);
        if (returnCode == 200) {
            presenter.view.showVerifySuccess(orderVerifySuccess);
        }

    }

}
