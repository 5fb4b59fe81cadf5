/*
 * Handles a payment verification reply for MemberOrderPresenter. It hides the loading dialog
 * first, then shows the verified state only when returnCode is 200. Any other code, and any
 * network failure, shows the pending state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.PayVerifySuccess;

public class PayVerifyCallback extends JsonCallback {
    private final MemberOrderPresenter presenter;

    public PayVerifyCallback(MemberOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        int returnCode = jsonObject.getInt("returnCode");
        String returnMsg = jsonObject.getString("returnMsg");
        // The data is converted before the code is checked, for every reply, even though only the
        // 200 branch uses it.
        PayVerifySuccess data = GsonU.convert(jsonObject.getString("data"),
                PayVerifySuccess.class);
        if (returnCode == 200)
            presenter.view.showPaymentVerified(data);
        else
            presenter.view.showPaymentPending();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        // The pending state is shown after the error, so the user sees both the error and the
        // pending screen.
        presenter.view.showPaymentPending();
    }
}
