package app.di;

import app.ui.contract.CourseHistoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseHistoryDateViewProvider implements Factory<CourseHistoryView> {
  public final CourseHistoryDateModule module;

  public CourseHistoryDateViewProvider(CourseHistoryDateModule module) {
    this.module = module;
  }

  @Override
  public CourseHistoryView get() {
    return provide(module);
  }

  public static CourseHistoryDateViewProvider create(CourseHistoryDateModule module) {
    return new CourseHistoryDateViewProvider(module);
  }

  public static CourseHistoryView provide(CourseHistoryDateModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseHistoryDateView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
