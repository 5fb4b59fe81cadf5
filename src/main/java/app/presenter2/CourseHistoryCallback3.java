/*
 * Receives the reply for one CourseHistoryInfo and passes the raw result string, together with
 * that info, to the view of a CourseHistoryPresenter3. The loading dialog is closed in both
 * outcomes.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.model.CourseHistoryInfo;

public class CourseHistoryCallback3 extends StringCallback {

    public final CourseHistoryPresenter3 presenter;

    /**
     * The entry that started the request, kept so the view gets it back alongside the reply.
     */
    public final CourseHistoryInfo info;

    public CourseHistoryCallback3(final CourseHistoryPresenter3 presenter,
        final CourseHistoryInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void failure(final RetrofitError exception) {
        CourseHistoryPresenter3.getView(presenter).onNetworkError(exception);
        CourseHistoryPresenter3.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void success(final String result) {
        // The dialog is hidden before the result is shown; on failure it is hidden after the error
        // is reported.
        CourseHistoryPresenter3.getView(presenter).hideLoadingDialog();
        CourseHistoryPresenter3.getView(presenter).showHistoryInfo(result, info);
    }
}
