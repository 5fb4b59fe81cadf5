package app.di;

import app.ui.contract.CourseJsonView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseTestViewFactory implements Factory<CourseJsonView> {
  public final CourseTestModule module;

  public CourseTestViewFactory(CourseTestModule module) {
    this.module = module;
  }

  @Override
  public CourseJsonView get() {
    return provideView(module);
  }

  public static CourseTestViewFactory create(CourseTestModule module) {
    return new CourseTestViewFactory(module);
  }

  public static CourseJsonView provideView(CourseTestModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseTestView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
