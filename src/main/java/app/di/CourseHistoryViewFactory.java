/*
 * Builds a CourseHistoryView by resolving a CourseHistoryInfoView and a CourseHistoryApi from
 * their providers. It hands both to RepositoryModule2.provideService, which wraps them in a new
 * CourseHistoryPresenter3. The providers arrive as constructor parameters, so the code that wires
 * the graph decides where the view and the api come from.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.CourseHistoryApi;
import app.presenter.CourseHistoryView;
import app.ui.contract.CourseHistoryInfoView;

public final class CourseHistoryViewFactory implements Factory<CourseHistoryView> {
  public final RepositoryModule2 module;

  public final Provider<CourseHistoryInfoView> viewProvider;

  public final Provider<CourseHistoryApi> apiProvider;

  public CourseHistoryViewFactory(RepositoryModule2 module, Provider<CourseHistoryInfoView> viewProvider, Provider<CourseHistoryApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CourseHistoryView get() {
    return proxyProvide(module, viewProvider, apiProvider);
  }

  public static CourseHistoryViewFactory create(RepositoryModule2 module, Provider<CourseHistoryInfoView> viewProvider, Provider<CourseHistoryApi> apiProvider) {
    return new CourseHistoryViewFactory(module, viewProvider, apiProvider);
  }

  /** Proxies {@link RepositoryModule2#provideService(CourseHistoryInfoView, CourseHistoryApi)}. */
  public static CourseHistoryView proxyProvide(RepositoryModule2 instance, Provider<CourseHistoryInfoView> viewProvider, Provider<CourseHistoryApi> apiProvider) {
    // Java evaluates arguments left to right, so the view provider runs before the api provider.
    // Both run on every get(), so a provider that creates instances yields a new api for each
    // presenter.
    return provide(instance, viewProvider.get(), apiProvider.get());
  }

  public static CourseHistoryView provide(RepositoryModule2 instance, CourseHistoryInfoView view, CourseHistoryApi api) {
    // Only the result of provideService is null-checked; the view and api arguments are passed on
    // unchecked.
    return Preconditions.checkNotNull(instance.provideService(view, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
