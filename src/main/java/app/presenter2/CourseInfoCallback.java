/*
 * Passes the raw response body of a QuestionSharePresenter request straight to
 * view24.showShareMessage without parsing it, and sends network failures to view24.onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class CourseInfoCallback extends StringCallback {

    public final QuestionSharePresenter presenter;

    public CourseInfoCallback(QuestionSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view24.onNetworkError(error);
    }

    @Override
    public void success(String content) {
        presenter.view24.showShareMessage(content);
    }

}
