/*
 * Passes the parsed payment platforms from the response to WxPayPresenter's view, and logs and
 * reports failures to the same view as network errors.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.PayPlatforms;

import app.util.Logger;

public class PayPlatformsCallback  extends  GsonCallback<PayPlatforms> {
    private final WxPayPresenter presenter;

    public PayPlatformsCallback(WxPayPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(PayPlatforms payPlatforms) {
        // A null result is ignored, so the view gets neither platforms nor an error.
        if (payPlatforms!=null){
            presenter.view.showPayPlatforms(payPlatforms);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Logger.logInfo("---------------"+retrofitError.toString());
        presenter.view.onNetworkError(retrofitError);
    }
}
