/*
 * JSON response handler tied to an ExchangeCashPresenter. Its success and failure callbacks both
 * do nothing, so the response and any error are discarded.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public  class EmptyJsonCallback extends JsonCallback {

    public final ExchangeCashPresenter presenter;

    public EmptyJsonCallback(ExchangeCashPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(JsonObject jsonObject) {
    }

    @Override
    public void failure(RetrofitError retrofitError) {

    }
}
