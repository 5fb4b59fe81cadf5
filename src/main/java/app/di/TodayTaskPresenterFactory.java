package app.di;

import app.api.StudentRemoteApi;
import app.presenter.TodayTaskView;
import app.ui.contract.AwardDisplayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TodayTaskPresenterFactory implements Factory<TodayTaskView> {
  public final SemesterModule module;
  public final Provider<AwardDisplayView> resultViewProvider;
  public final Provider<StudentRemoteApi> apiProvider;

  public TodayTaskPresenterFactory(SemesterModule module, Provider<AwardDisplayView> resultViewProvider, Provider<StudentRemoteApi> apiProvider) {
    this.module = module;
    this.resultViewProvider = resultViewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TodayTaskView get() {
    return proxyProvide(module, resultViewProvider.get(), apiProvider.get());
  }

  public static TodayTaskPresenterFactory create(SemesterModule module, Provider<AwardDisplayView> resultViewProvider, Provider<StudentRemoteApi> apiProvider) {
    return new TodayTaskPresenterFactory(module, resultViewProvider, apiProvider);
  }

  public static TodayTaskView proxyProvide(SemesterModule instance, AwardDisplayView resultView, StudentRemoteApi api) {
    return Preconditions.checkNotNull(instance.provideRecord(resultView, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
