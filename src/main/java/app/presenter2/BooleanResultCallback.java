/*
 * Turns the reply of a request into showing or hiding the mode loading indicator on a
 * WordPresenter's view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class BooleanResultCallback extends StringCallback {

    public final WordPresenter presenter;

    public BooleanResultCallback(WordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError e) {
        WordPresenter.getView(presenter).onNetworkError(e);
        WordPresenter.getView(presenter).showModeLoading();
    }

    @Override
    public void success(String response) {
        int returnCode = BaseJson.getInt(response,"returnCode");
        boolean data = BaseJson.getBoolean(response,"data");
        // The indicator is hidden only when returnCode is 200 and data is true. Any other code, or
        // a false data flag, keeps it shown, as failure also does after reporting the error.
        if (returnCode == 200 && data){
            WordPresenter.getView(presenter).hideModeLoading();
        }else {
            WordPresenter.getView(presenter).showModeLoading();
        }
    }

}
