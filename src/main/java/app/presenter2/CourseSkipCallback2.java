/*
 * Shows the outcome of CoursePresenter7's skip request on its HintView2 and closes the loading
 * dialog on both success and failure. When the reply's not_skipped flag is true, the view gets the
 * not_skipped_msg text as a hint; otherwise it gets the retry UI.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class CourseSkipCallback2 extends StringCallback {
    public final CoursePresenter7 presenter;

    public CourseSkipCallback2(CoursePresenter7 coursePresenter) {
        presenter = coursePresenter;
    }

    @Override
    public void failure(RetrofitError e) {
        CoursePresenter7.getView(presenter).onNetworkError(e);
        CoursePresenter7.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void success(String jsonSkip) {
        boolean notSkipped = BaseJson.getBoolean(jsonSkip, "not_skipped");
        String skipMsg = BaseJson.getString(jsonSkip, "not_skipped_msg");
        if (notSkipped) {
            CoursePresenter7.getView(presenter).showHint(skipMsg);
        } else {
            CoursePresenter7.getView(presenter).showRetry();
        }
        // Closed after the view update, the same order used in failure.
        CoursePresenter7.getView(presenter).hideLoadingDialog();
    }
}
