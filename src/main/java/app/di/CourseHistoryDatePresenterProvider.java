package app.di;

import app.api.CourseHistoryApi;
import app.presenter.CourseHistoryDatePresenter;
import app.ui.contract.CourseHistoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseHistoryDatePresenterProvider implements Factory<CourseHistoryDatePresenter> {
  public final CourseHistoryDateModule module;
  public final Provider<CourseHistoryView> p0Provider;
  public final Provider<CourseHistoryApi> p1Provider;

  public CourseHistoryDatePresenterProvider(CourseHistoryDateModule module, Provider<CourseHistoryView> p0Provider, Provider<CourseHistoryApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public CourseHistoryDatePresenter get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static CourseHistoryDatePresenterProvider create(CourseHistoryDateModule module, Provider<CourseHistoryView> p0Provider, Provider<CourseHistoryApi> p1Provider) {
    return new CourseHistoryDatePresenterProvider(module, p0Provider, p1Provider);
  }

  public static CourseHistoryDatePresenter provideChecked(CourseHistoryDateModule instance, CourseHistoryView p0, CourseHistoryApi p1) {
    return Preconditions.checkNotNull(instance.provideCourseHistoryDatePresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
