package app.di;

import app.ui.contract.ScheduleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCourseTimeViewFactory implements Factory<ScheduleView> {
  public final ReaderModule module;

  public SelectCourseTimeViewFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public ScheduleView get() {
    return provideView(module);
  }

  public static SelectCourseTimeViewFactory create(ReaderModule module) {
    return new SelectCourseTimeViewFactory(module);
  }

  public static ScheduleView provideView(ReaderModule instance) {
    return Preconditions.checkNotNull(instance.provideReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
