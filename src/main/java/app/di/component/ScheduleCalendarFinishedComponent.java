/*
 * Dagger component for ScheduleCalendarFinishedFragment. ScheduleCalendarFinishedModule and
 * AppComponent supply the graph, and three provision methods expose its LessonRepository,
 * DailyScheduleView and SeatCallback bindings to outside callers.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.ScheduleCalendarFinishedFragment;

import dagger.Component;

import app.api.LessonRepository;
import app.di.ScheduleCalendarFinishedModule;
import inject.scope.RuntimeScope;
import app.ui.contract.DailyScheduleView;
import app.presenter.SeatCallback;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = ScheduleCalendarFinishedModule.class)
public interface ScheduleCalendarFinishedComponent {
    void inject(ScheduleCalendarFinishedFragment fragment);

    LessonRepository getModel();
    DailyScheduleView providePresenter();
    SeatCallback provideDataSource();
}
