/*
 * Presenter for course history. It checks connectivity, shows a loading dialog and starts requests
 * through CourseHistoryApi, whose callbacks report back to the CourseHistoryInfoView through
 * getView. Loading the list goes through CourseHistoryCallback2; opening one entry goes through
 * CourseHistoryCallback3.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseHistoryInfo;

import app.api.CourseHistoryApi;
import app.core.speech.BasePresenter;
import app.presenter.CourseHistoryView;
import app.ui.contract.CourseHistoryInfoView;

public class CourseHistoryPresenter3 extends BasePresenter implements CourseHistoryView {

    public CourseHistoryInfoView view;

    public CourseHistoryApi repository;

    public CourseHistoryPresenter3(final CourseHistoryInfoView view,
        final CourseHistoryApi repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Static accessor that the callbacks in this package use to reach the view.
     */
    public static CourseHistoryInfoView getView(final CourseHistoryPresenter3 presenter) {
        return presenter.view;
    }

    @Override
    public void loadCourseHistory(final String courseId) {
        // Without a network the request is skipped and only a tip is shown, so no loading dialog
        // is left open.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            view.showLoadingDialog(getString2(R.string.getting_course_history));
            repository.getCourseHistoryInfoList2(courseId,
                    new CourseHistoryCallback2(this));
        }
    }

    @Override
    public void showCourseHistory(final CourseHistoryInfo info) {
        // Unlike loadCourseHistory, this path neither checks the network nor gives the dialog a
        // message. CourseHistoryCallback3 hides the dialog when the reply arrives.
        view.showLoadingDialog("");
        repository.subUserOralExam2(info.getCourseId(),
                new CourseHistoryCallback3(this, info));
    }

}
