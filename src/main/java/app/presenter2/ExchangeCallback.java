/*
 * Handles a SchedulePresenter2 request reply. It always closes the loading dialog and logs the
 * return code, and it opens the schedule picker only when returnCode is 200. Other codes show
 * nothing further, and network failures go to onNetworkError.
 */
package app.presenter2;

import app.util.Logger;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class ExchangeCallback extends JsonCallback {
    public final SchedulePresenter2 presenter;

    public ExchangeCallback(SchedulePresenter2 presenter2) {
        presenter = presenter2;

    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        Logger.logInfo("data" + jsonObject.getInt("returnCode"));
        if (jsonObject.getInt("returnCode") == 200) {
            presenter.view.showSchedulePicker();

        }

    }
}
