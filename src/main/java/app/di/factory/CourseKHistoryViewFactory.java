package app.di.factory;

import app.ui.contract.KindergartenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseKHistoryViewFactory implements Factory<KindergartenView> {
  public final CourseKHistoryModule module;

  public CourseKHistoryViewFactory(CourseKHistoryModule module) {
    this.module = module;
  }

  @Override
  public KindergartenView get() {
    return getView(module);
  }

  public static CourseKHistoryViewFactory create(CourseKHistoryModule module) {
    return new CourseKHistoryViewFactory(module);
  }

  public static KindergartenView getView(CourseKHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseKHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
