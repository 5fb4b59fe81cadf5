package app.di;

import app.ui.contract.DailyScheduleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstLessonReceiveCallback implements Factory<DailyScheduleView> {
  public final ScheduleCalendarFinishedModule module;

  public FirstLessonReceiveCallback(ScheduleCalendarFinishedModule module) {
    this.module = module;
  }

  @Override
  public DailyScheduleView get() {
    return provideChecked(module);
  }

  public static FirstLessonReceiveCallback create(ScheduleCalendarFinishedModule module) {
    return new FirstLessonReceiveCallback(module);
  }

  public static DailyScheduleView provideChecked(ScheduleCalendarFinishedModule instance) {
    return Preconditions.checkNotNull(instance.provideFirstLessonReceiveCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
