package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;

/**
 * Both outcomes are discarded. No view update happens on success or on failure.
 */
public  class EmptyXsonCallback extends XsonCallback {

    public final ExchangeCashPresenter presenter;

    public EmptyXsonCallback(ExchangeCashPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(XsonObject xsonObject) {
    }

    @Override
    public void failure(RetrofitError retrofitError) {

    }
}
