/*
 * Parses the course history reply for CourseHistoryPresenter3 and shows it in the presenter's
 * view. The loading dialog is closed on both success and failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import java.util.List;

public class CourseHistoryCallback2 extends StringCallback {

    public final CourseHistoryPresenter3 presenter;

    public CourseHistoryCallback2(CourseHistoryPresenter3 courseHistoryPresenter3) {
        this.presenter = courseHistoryPresenter3;
    }

    @Override
    public void failure(RetrofitError error) {
        CourseHistoryPresenter3.getView(presenter).hideLoadingDialog();
        CourseHistoryPresenter3.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String json) {
        // The "course_history" array is read using the element type from a CourseHistoryTypeToken
        // built with this callback.
        List list = GsonU.getListByKey(
                json,
                "course_history",
                new CourseHistoryTypeToken(this).getType()
        );
        CourseHistoryPresenter3.getView(presenter).hideLoadingDialog();
        // An empty or missing list shows nothing new; the view only has its dialog closed.
        if (ListU.notEmpty(list)) {
            CourseHistoryPresenter3.getView(presenter).showHistoryInfos(list);
        }
    }
}
