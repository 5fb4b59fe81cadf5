package app.di;

import app.api.LessonRepository;
import app.presenter.SeatCallback;
import app.presenter2.ListeningScorePresenter;
import app.ui.contract.DailyScheduleView;
import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleCalendarFinishedModule {
    public DailyScheduleView view;

    public ScheduleCalendarFinishedModule(DailyScheduleView view) {
        this.view = view;
    }

    @Provides
    public DailyScheduleView provideFirstLessonReceiveCallback() {
        return view;
    }

    @Provides
    public SeatCallback provideScheduleCalendarFinishedPresenter(DailyScheduleView p0, LessonRepository p1) {
        return new ListeningScorePresenter(p0, p1);
    }
}
