/*
 * Refreshes LessonProgressPresenter's view once the report request ends, whatever the result. A
 * failure shows the network error first, and the reply body is never read.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ReportCallback3 extends StringCallback {
    public final LessonProgressPresenter presenter;

    public ReportCallback3(LessonProgressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        presenter.view.onRefresh();
    }

    @Override
    public void success(String s) {
        presenter.view.onRefresh();
    }
}
