/*
 * Sends seat selection and seat change requests to a LessonRepository, passing the caller's
 * availability flag into separate timetable callbacks that also receive this presenter. The
 * one-argument constructor builds its own repository; the two-argument one uses the one it is
 * given.
 */
package app.presenter2;

import app.api.LessonRepository;
import app.core.speech.BasePresenter;
import app.presenter.SeatCallback;
import app.ui.contract.DailyScheduleView;

public class ListeningScorePresenter extends BasePresenter implements SeatCallback {
    public DailyScheduleView view;
    public LessonRepository service;

    public ListeningScorePresenter(DailyScheduleView view) {
        this.view = view;
        service = new LessonRepository();
    }

    public ListeningScorePresenter(DailyScheduleView view, LessonRepository service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void onSeatSelect(int seatId, int lessonId, boolean available) {
        service.selectSeat(seatId, lessonId, new TimetableCallback(this,available));
    }

    @Override
    public void onSeatChange(int origId, int lessonId, boolean available) {
        service.changeSeat(origId, lessonId, new TimetableCallback2(this,available));
    }
}
