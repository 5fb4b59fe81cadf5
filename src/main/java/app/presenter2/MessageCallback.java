/*
 * Shows the message field of the add-teacher reply as a hint, or reports a network error, and
 * hides the loading dialog of the AddTeacherPresenter view in both cases.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class MessageCallback extends StringCallback {

    public final AddTeacherPresenter presenter;


    public MessageCallback(AddTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        // Only the message field is read; no status field is checked before the hint is shown.
        String message = BaseJson.getString(s, "message");
        AddTeacherPresenter.getView(presenter).showHint(message);
        AddTeacherPresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError error) {
        AddTeacherPresenter.getView(presenter).onNetworkError(error);
        AddTeacherPresenter.getView(presenter).hideLoadingDialog();
    }

}
