package app.di;

import app.api.LessonCourseRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseCheckHelperProvider implements Factory<LessonCourseRepository> {
  public final CourseCheckModule module;

  public CourseCheckHelperProvider(CourseCheckModule module) {
    this.module = module;
  }

  @Override
  public LessonCourseRepository get() {
    return provide(module);
  }

  public static CourseCheckHelperProvider create(CourseCheckModule module) {
    return new CourseCheckHelperProvider(module);
  }

  public static LessonCourseRepository provide(CourseCheckModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseCheckHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
