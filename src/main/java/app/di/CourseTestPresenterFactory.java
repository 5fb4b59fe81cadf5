package app.di;

import app.presenter.StateCallback;
import app.ui.contract.CourseJsonView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseTestPresenterFactory implements Factory<StateCallback> {
  public final CourseTestModule module;
  public final Provider<CourseJsonView> p0Provider;

  public CourseTestPresenterFactory(CourseTestModule module, Provider<CourseJsonView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public StateCallback get() {
    return providePresenter(module, p0Provider.get());
  }

  public static CourseTestPresenterFactory create(CourseTestModule module, Provider<CourseJsonView> p0Provider) {
    return new CourseTestPresenterFactory(module, p0Provider);
  }

  public static StateCallback providePresenter(CourseTestModule instance, CourseJsonView p0) {
    return Preconditions.checkNotNull(instance.provideCourseTestPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
