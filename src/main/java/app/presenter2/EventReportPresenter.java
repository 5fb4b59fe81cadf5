/*
 * Passes a requested time slot, booking flag and last argument to the teacher course API
 * unchanged, and leaves the reply to SelectTeacherCallback, which receives this presenter.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.TimeSlotCallback;
import app.ui.contract.TeacherSelectView;
import app.api.TeacherCourseApi;

public class EventReportPresenter extends BasePresenter implements TimeSlotCallback {
    TeacherSelectView view;
    private TeacherCourseApi repository;

    public EventReportPresenter(TeacherSelectView view,TeacherCourseApi repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onTimeSlot(long startDateTime, long endDateTime, int bookFlag, long timite) {
        repository.getSelectTeacherCourseList(startDateTime, endDateTime, bookFlag, timite, new SelectTeacherCallback(this));
    }
}
