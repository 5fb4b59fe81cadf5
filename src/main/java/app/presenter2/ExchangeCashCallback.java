/*
 * Reports the result of an exchangeCash3 request made by ExchangeCashPresenter2 to that
 * presenter's PageView.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class ExchangeCashCallback extends JsonCallback {

    public final ExchangeCashPresenter2 presenter;

    public ExchangeCashCallback(ExchangeCashPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        // Only returnCode 200 has an effect and shows the empty page; other codes leave the view
        // unchanged.
        int code = jsonObject.getInt("returnCode");
        if (code == 200) {
            ExchangeCashPresenter2.getView(presenter).showPageEmpty();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ExchangeCashPresenter2.getView(presenter).onNetworkError(error);
    }
}
