package app.di;

import app.api.LessonCourseRepository;
import app.presenter.CoursePlanView;
import app.ui.contract.ResourceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseCheckPresenterProvider implements Factory<CoursePlanView> {
  public final CourseCheckModule module;
  public final Provider<ResourceView> p0Provider;
  public final Provider<LessonCourseRepository> p1Provider;

  public CourseCheckPresenterProvider(CourseCheckModule module, Provider<ResourceView> p0Provider, Provider<LessonCourseRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public CoursePlanView get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static CourseCheckPresenterProvider create(CourseCheckModule module, Provider<ResourceView> p0Provider, Provider<LessonCourseRepository> p1Provider) {
    return new CourseCheckPresenterProvider(module, p0Provider, p1Provider);
  }

  public static CoursePlanView provideChecked(CourseCheckModule instance, ResourceView p0, LessonCourseRepository p1) {
    return Preconditions.checkNotNull(instance.provideCourseCheckPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
