package app.di;

import app.api.LessonRepository;
import app.presenter.SeatCallback;
import app.ui.contract.DailyScheduleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleCalendarFinishedPresenterFactory implements Factory<SeatCallback> {
  public final ScheduleCalendarFinishedModule module;
  public final Provider<DailyScheduleView> p0Provider;
  public final Provider<LessonRepository> p1Provider;

  public ScheduleCalendarFinishedPresenterFactory(ScheduleCalendarFinishedModule module, Provider<DailyScheduleView> p0Provider, Provider<LessonRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public SeatCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ScheduleCalendarFinishedPresenterFactory create(ScheduleCalendarFinishedModule module, Provider<DailyScheduleView> p0Provider, Provider<LessonRepository> p1Provider) {
    return new ScheduleCalendarFinishedPresenterFactory(module, p0Provider, p1Provider);
  }

  public static SeatCallback provideChecked(ScheduleCalendarFinishedModule instance, DailyScheduleView p0, LessonRepository p1) {
    return Preconditions.checkNotNull(instance.provideScheduleCalendarFinishedPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
