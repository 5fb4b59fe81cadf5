package app.di;

import app.api.CourseHistoryApi;
import app.presenter.CourseHistoryView;
import app.ui.contract.CourseHistoryInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseHistoryPresenterFactory implements Factory<CourseHistoryView> {
  public final RepositoryModule2 module;
  public final Provider<CourseHistoryInfoView> p0Provider;
  public final Provider<CourseHistoryApi> p1Provider;

  public CourseHistoryPresenterFactory(RepositoryModule2 module, Provider<CourseHistoryInfoView> p0Provider, Provider<CourseHistoryApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public CourseHistoryView get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static CourseHistoryPresenterFactory create(RepositoryModule2 module, Provider<CourseHistoryInfoView> p0Provider, Provider<CourseHistoryApi> p1Provider) {
    return new CourseHistoryPresenterFactory(module, p0Provider, p1Provider);
  }

  public static CourseHistoryView provideChecked(RepositoryModule2 instance, CourseHistoryInfoView p0, CourseHistoryApi p1) {
    return Preconditions.checkNotNull(instance.provideService(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
