/*
 * Dagger module that exposes the DailyScheduleView passed at construction. It also builds a
 * ListeningScorePresenter from that view and a LessonRepository, bound as SeatCallback.
 */
package app.di;

import dagger.Provides;

import app.api.LessonRepository;
import app.presenter.SeatCallback;
import app.presenter2.ListeningScorePresenter;
import app.ui.contract.DailyScheduleView;

@dagger.Module
public class DailyScheduleModule {
    /**
     * Public and non-final, so reassigning it changes what later provideDailyScheduleView calls
     * return.
     */
    public DailyScheduleView dailyScheduleView;

    public DailyScheduleModule(DailyScheduleView dailyScheduleView) {
        this.dailyScheduleView = dailyScheduleView;
    }

    @Provides
    public DailyScheduleView provideDailyScheduleView() {
        return dailyScheduleView;
    }

    @Provides
    public SeatCallback provideSeatCallback(DailyScheduleView dailyScheduleView, LessonRepository lessonRepository) {
        return new ListeningScorePresenter(dailyScheduleView, lessonRepository);
    }
}
