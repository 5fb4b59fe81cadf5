package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

/**
 * Saves a teacher request. The five field values are passed in order to reportTeacherRequest, and
 * only after the server accepts the call.
 */
public class ScheduleSaveCallback extends StringCallback {

    public final AddTeacherPresenter2 presenter;

    public final String field1;

    public final String field2;

    public final String field3;

    public final String field4;

    public final String field5;

    public ScheduleSaveCallback(final AddTeacherPresenter2 presenter,
        final String field1,
        final String field2,
        final String field3,
        final String field4,
        final String field5) {
        this.presenter = presenter;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }

    @Override
    public void failure(final RetrofitError exception) {
        AddTeacherPresenter2.getView(presenter).onNetworkError(exception);
        AddTeacherPresenter2.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void success(final String result) {
        AddTeacherPresenter2.reportTeacherRequest(presenter, field1, field2, field3, field4, field5);
        // Shows the server's message field as returned. Failures skip both reporting and the
        // message.
        AddTeacherPresenter2.getView(presenter).showUserError(BaseJson.getString(result, "message"));
        AddTeacherPresenter2.getView(presenter).hideLoadingDialog();
    }
}
