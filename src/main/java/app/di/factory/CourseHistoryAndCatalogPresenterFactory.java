package app.di.factory;

import app.api.course.ExamService;
import app.presenter.LessonView;
import app.ui.contract.NoOpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseHistoryAndCatalogPresenterFactory implements Factory<LessonView> {
  public final CourseHistoryAndCatalogModule module;
  public final Provider<NoOpView> p0Provider;
  public final Provider<ExamService> p1Provider;

  public CourseHistoryAndCatalogPresenterFactory(CourseHistoryAndCatalogModule module, Provider<NoOpView> p0Provider, Provider<ExamService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public LessonView get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static CourseHistoryAndCatalogPresenterFactory create(CourseHistoryAndCatalogModule module, Provider<NoOpView> p0Provider, Provider<ExamService> p1Provider) {
    return new CourseHistoryAndCatalogPresenterFactory(module, p0Provider, p1Provider);
  }

  public static LessonView checkedProvide(CourseHistoryAndCatalogModule instance, NoOpView p0, ExamService p1) {
    return Preconditions.checkNotNull(instance.provideCourseHistoryAndCatalogPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
