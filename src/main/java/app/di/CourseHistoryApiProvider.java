package app.di;

import app.api.CourseHistoryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseHistoryApiProvider implements Factory<CourseHistoryApi> {
  public final CourseHistoryDateModule module;

  public CourseHistoryApiProvider(CourseHistoryDateModule module) {
    this.module = module;
  }

  @Override
  public CourseHistoryApi get() {
    return provide(module);
  }

  public static CourseHistoryApiProvider create(CourseHistoryDateModule module) {
    return new CourseHistoryApiProvider(module);
  }

  public static CourseHistoryApi provide(CourseHistoryDateModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseHistoryApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
