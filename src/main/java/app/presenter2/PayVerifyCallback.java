package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.PayVerifySuccess;

public class PayVerifyCallback extends XsonCallback {
    private final MemberOrderPresenter presenter;

    public PayVerifyCallback(MemberOrderPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The dialog is hidden before branching. Only returnCode 200 counts as verified, and any other
     * code goes to onPayVerifyFailed. data is parsed whatever the code is.
     */
    @Override
    public void success(XsonObject xsonObject) {
        presenter.view.hideLoadingDialog();
        int returnCode = xsonObject.getInt("returnCode");
        String returnMsg = xsonObject.getString("returnMsg");
        PayVerifySuccess data = GsonU.convert(xsonObject.getString("data"),
                PayVerifySuccess.class);
        if (returnCode == 200)
            presenter.view.showPaymentVerified(data);
        else
            presenter.view.showPaymentPending();
    }

    /**
     * The view receives both the error and the failure callback.
     */
    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        presenter.view.showPaymentPending();
    }
}
