/*
 * Reports the result of a save call to ReviewQueuePresenter's view26. On returnCode 200 it applies
 * the visibility flag chosen at construction, and every other outcome shows the teacher error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class ReportSaveCallback extends StringCallback {
    public final ReviewQueuePresenter presenter;
    public final boolean success;

    public ReportSaveCallback(ReviewQueuePresenter presenter, boolean success) {
        this.presenter = presenter;
        this.success = success;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view26.onNetworkError(error);
        presenter.view26.showTeacherError();
    }

    @Override
    public void success(String data) {
        int returnCode = BaseJson.getInt(data, "returnCode");
        if (returnCode == 200) {
            // This is the boolean field, not the method of the same name. For example, a callback
            // built with false calls setTeacherVisible(false) on a 200 reply.
            presenter.view26.setTeacherVisible(success);
        } else {
            presenter.view26.showTeacherError();
        }
    }
}
