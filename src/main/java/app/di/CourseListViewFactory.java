/*
 * Dagger factory for CourseListView: each get() asks the CourseListModule for its view and rejects
 * a null result with a NullPointerException carrying the message below.
 */
package app.di;

import app.ui.contract.CourseListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseListViewFactory implements Factory<CourseListView> {
  public final CourseListModule module;

  public CourseListViewFactory(CourseListModule module) {
    this.module = module;
  }

  public static CourseListViewFactory create(CourseListModule module) {
    return new CourseListViewFactory(module);
  }

  public static CourseListView provideInstance(CourseListModule module) {
    return provideChecked(module);
  }

  /**
   * The module method is called on every request and nothing is cached here, so repeated calls
   * return whatever the module returns at that time.
   */
  public static CourseListView provideChecked(CourseListModule module) {
    CourseListView courseListView = module.provideCourseListView();
    return Preconditions.checkNotNull(
        courseListView, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public CourseListView get() {
    return provideInstance(module);
  }
}
