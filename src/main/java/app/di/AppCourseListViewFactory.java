/*
 * Supplies a CourseListView to a Dagger graph by calling provideWriter() on the held AppModule
 * each time get() runs. A null result is refused with a NullPointerException.
 */
package app.di;

import app.presenter.CourseListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCourseListViewFactory implements Factory<CourseListView> {
  /**
   * Read on every get() and never replaced, so it must be non-null before the first get().
   */
  public final AppModule module;
  
  public AppCourseListViewFactory(AppModule module) {
    this.module = module;
  }
  
  @Override
  public CourseListView get() {
    return provide(module);
  }
  
  public static AppCourseListViewFactory create(AppModule module) {
    return new AppCourseListViewFactory(module);
  }
  
  public static CourseListView provide(AppModule instance) {
    return checkedProvide(instance);
  }
  
  public static CourseListView checkedProvide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideWriter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
