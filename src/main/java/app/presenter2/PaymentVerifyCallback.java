/*
 * Handles a payment verification response for MemberPresenter. After hiding the loading dialog, it
 * reads returnCode and returnMsg and converts the "data" field into a PayVerifySuccess with Gson.
 * A code of 200 shows that result with showVerifySuccess. Every other code, and every request
 * failure, calls showPayLoading instead, and a failure also reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.PayVerifySuccess;

public class PaymentVerifyCallback extends JsonCallback {
    public final MemberPresenter presenter;

    public PaymentVerifyCallback(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        int returnCode = jsonObject.getInt("returnCode");
        String returnMsg = jsonObject.getString("returnMsg");
        // Converted before the code check, so this runs on every response but is used only when
        // the code is 200.
        PayVerifySuccess verifySuccess = GsonU.convert(jsonObject.getString("data"), PayVerifySuccess.class);
        if (returnCode == 200) {
            presenter.view.showVerifySuccess(verifySuccess);
        } else {
            presenter.view.showPayLoading();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        // A failure ends the same way as a non-200 code, with showPayLoading, after the error is
        // reported.
        presenter.view.showPayLoading();
    }
}
