package app.di.factory;

import app.ui.contract.NoOpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseHistoryAndCatalogViewFactory implements Factory<NoOpView> {
  public final CourseHistoryAndCatalogModule module;

  public CourseHistoryAndCatalogViewFactory(CourseHistoryAndCatalogModule module) {
    this.module = module;
  }

  @Override
  public NoOpView get() {
    return checkedProvide(module);
  }

  public static CourseHistoryAndCatalogViewFactory create(CourseHistoryAndCatalogModule module) {
    return new CourseHistoryAndCatalogViewFactory(module);
  }

  public static NoOpView checkedProvide(CourseHistoryAndCatalogModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseHistoryAndCatalogView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
