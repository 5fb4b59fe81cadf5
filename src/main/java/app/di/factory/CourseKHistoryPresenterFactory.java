package app.di.factory;

import app.api.course.KindergartenHistoryService;
import app.presenter.ScoreView;
import app.ui.contract.KindergartenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseKHistoryPresenterFactory implements Factory<ScoreView> {
  public final CourseKHistoryModule module;
  public final Provider<KindergartenView> p0Provider;
  public final Provider<KindergartenHistoryService> p1Provider;

  public CourseKHistoryPresenterFactory(CourseKHistoryModule module, Provider<KindergartenView> p0Provider, Provider<KindergartenHistoryService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ScoreView get() {
    return provideCoursePresenter(module, p0Provider.get(), p1Provider.get());
  }

  public static CourseKHistoryPresenterFactory create(CourseKHistoryModule module, Provider<KindergartenView> p0Provider, Provider<KindergartenHistoryService> p1Provider) {
    return new CourseKHistoryPresenterFactory(module, p0Provider, p1Provider);
  }

  public static ScoreView provideCoursePresenter(CourseKHistoryModule instance, KindergartenView p0, KindergartenHistoryService p1) {
    return Preconditions.checkNotNull(instance.provideCourseKHistoryPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
