/*
 * Shows the data string of a 200 reply as the location name on the balance view; other codes and
 * failures change nothing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class ResultStringCallback extends StringCallback {

    public final BalancePresenter presenter;

    public ResultStringCallback(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String json) {
        int returnCode = BaseJson.getInt(json, "returnCode");
        if (returnCode == 200) {
            // The data field is passed to the view as a plain string, with no parsing.
            String data = BaseJson.getString(json, "data");
            BalancePresenter.getView(presenter).showLocationName(data);
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }
}
