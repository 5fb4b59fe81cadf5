/*
 * Delivers the course-history-date reply to a CourseHistoryPresenter2's view, either as an empty
 * state or as the list of dates. It then closes the loading dialog that loadCourseHistory opened.
 * A network failure also closes the dialog and passes the error to onNetworkError. The list type
 * comes from a CourseHistoryDateListToken built with this callback.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseHistoryDate;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import java.util.List;

public class CourseHistoryCallback extends StringCallback {
    public final CourseHistoryPresenter2 presenter;
    
    public CourseHistoryCallback(CourseHistoryPresenter2 sc) {
        presenter = sc;
    }

    @Override
    public void failure(RetrofitError e) {
        CourseHistoryPresenter2.getView(presenter).hideLoadingDialog();
        CourseHistoryPresenter2.getView(presenter).onNetworkError(e);
    }

    @Override
    public void success(String json) {
        // Reads the course_date array as a list of CourseHistoryDate; a missing or empty array takes the
        // empty branch.
        List<CourseHistoryDate> list = GsonU.getListByKey(json, "course_date", new CourseHistoryDateListToken(this).getType());
        if (ListU.isEmpty(list)) {
            CourseHistoryPresenter2.getView(presenter).showHistoryEmpty();
        } else {
            CourseHistoryPresenter2.getView(presenter).showHistoryDates(list);
        }
        // Runs after both branches, so a parsed reply closes the dialog whether or not dates came
        // back.
        CourseHistoryPresenter2.getView(presenter).hideLoadingDialog();
    }
}
