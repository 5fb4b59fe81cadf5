/*
 * Completes a preference update for PreferencePresenter3. The loading dialog is hidden either way.
 * Success then hides the reminder, while a network failure reports the error and shows the
 * reminder.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class SetPreferenceCallback extends StringCallback {
    public final PreferencePresenter3 view;

    public SetPreferenceCallback(PreferencePresenter3 presenter) {
        view = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        view.view.hideLoadingDialog();
        view.view.onNetworkError(error);
        view.view.showReminder();
    }

    @Override
    public void success(String response) {
        view.view.hideLoadingDialog();
        view.view.hideReminder();
    }
}
