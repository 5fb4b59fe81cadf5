package app.di;

import app.ui.contract.ResourceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseCheckViewProvider implements Factory<ResourceView> {
  public final CourseCheckModule module;

  public CourseCheckViewProvider(CourseCheckModule module) {
    this.module = module;
  }

  @Override
  public ResourceView get() {
    return provide(module);
  }

  public static CourseCheckViewProvider create(CourseCheckModule module) {
    return new CourseCheckViewProvider(module);
  }

  public static ResourceView provide(CourseCheckModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseCheckView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
