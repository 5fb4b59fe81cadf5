/*
 * Dagger Factory for TodayTaskView. It fetches an AwardDisplayView and a StudentRemoteApi from its
 * providers and passes them to SemesterModule.provideRecord, which wraps them in a new
 * ResultPresenter. Every get() runs this again, so each caller receives its own presenter. A null
 * presenter would throw NullPointerException, but a null view or api coming from the providers is
 * passed through unchecked.
 */
package app.di;

import app.api.StudentRemoteApi;
import app.presenter.TodayTaskView;
import app.ui.contract.AwardDisplayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRaFactory implements Factory<TodayTaskView> {
  public final SemesterModule module;

  public final Provider<AwardDisplayView> scopeProvider;

  public final Provider<StudentRemoteApi> repoProvider;

  public ProvideRaFactory(
      SemesterModule module,
      Provider<AwardDisplayView> scopeProvider,
      Provider<StudentRemoteApi> repoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.repoProvider = repoProvider;
  }

  public static ProvideRaFactory create(
      SemesterModule module,
      Provider<AwardDisplayView> scopeProvider,
      Provider<StudentRemoteApi> repoProvider) {
    return new ProvideRaFactory(module, scopeProvider, repoProvider);
  }

  public static TodayTaskView provideInstance(
      SemesterModule module,
      Provider<AwardDisplayView> scopeProvider,
      Provider<StudentRemoteApi> repoProvider) {
    // Both providers are queried here on each call, view first, before the module sees either
    // value.
    return proxyProvide(module, scopeProvider.get(), repoProvider.get());
  }

  public static TodayTaskView proxyProvide(
      SemesterModule instance, AwardDisplayView scope, StudentRemoteApi repository) {
    return Preconditions.checkNotNull(
        instance.provideRecord(scope, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TodayTaskView get() {
    return provideInstance(module, scopeProvider, repoProvider);
  }
}
