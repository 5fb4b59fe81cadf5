/*
 * Starts the course-history request for a CourseHistoryView through the injected CourseHistoryApi
 * after a connectivity check. With no network it only shows a tip and opens no dialog. Otherwise
 * it opens a loading dialog, which CourseHistoryCallback closes. getView exposes the view to that
 * callback.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.CourseHistoryApi;
import app.core.speech.BasePresenter;
import app.presenter.CourseHistoryDatePresenter;
import app.ui.contract.CourseHistoryView;

public class CourseHistoryPresenter2 extends BasePresenter implements CourseHistoryDatePresenter {
    public CourseHistoryView view;
    public CourseHistoryApi model;

    public CourseHistoryPresenter2(CourseHistoryView historyView, CourseHistoryApi api) {
        view = historyView;
        model = api;
    }

    @Override
    public void loadCourseHistory() {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog(getString2(R.string.getting_course_history));
        model.getCourseHistoryDateList2(new CourseHistoryCallback(this));
    }

    public static CourseHistoryView getView(CourseHistoryPresenter2 courseHistoryPresenter) {
        return courseHistoryPresenter.view;
    }
}
