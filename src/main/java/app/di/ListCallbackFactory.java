/*
 * Builds a ListCallback by resolving a RecommendCourseView and a RecommendRepository from
 * providers and passing them to RefreshListModule.provideService. That method wraps both in a new
 * RefreshablePresenter. The factory keeps the module and the two providers from construction and
 * does all the work lazily in get().
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.RecommendRepository;
import app.presenter.ListCallback;
import app.ui.contract.RecommendCourseView;

public final class ListCallbackFactory implements Factory<ListCallback> {
  public final RefreshListModule module;

  /**
   * Source of the view for each presenter, read once per get().
   */
  public final Provider<RecommendCourseView> viewProvider;

  /**
   * RefreshListModule.provideHelper creates a new RecommendRepository per call. If this provider
   * delegates to it, each presenter gets its own repository.
   */
  public final Provider<RecommendRepository> repositoryProvider;

  public ListCallbackFactory(RefreshListModule module, Provider<RecommendCourseView> viewProvider, Provider<RecommendRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListCallback get() {
    return proxyProvide(module, viewProvider, repositoryProvider);
  }

  public static ListCallbackFactory create(RefreshListModule module, Provider<RecommendCourseView> viewProvider, Provider<RecommendRepository> repositoryProvider) {
    return new ListCallbackFactory(module, viewProvider, repositoryProvider);
  }

  /** Proxies {@link RefreshListModule#provideService(RecommendCourseView, RecommendRepository)}. */
  public static ListCallback proxyProvide(RefreshListModule instance, Provider<RecommendCourseView> viewProvider, Provider<RecommendRepository> repositoryProvider) {
    // Java evaluates the arguments left to right, so the view is resolved before the repository.
    return provide(instance, viewProvider.get(), repositoryProvider.get());
  }

  public static ListCallback provide(RefreshListModule instance, RecommendCourseView view, RecommendRepository repository) {
    // With RefreshListModule as shown, provideService constructs a new presenter each time, so
    // repeated get() calls never return the same object.
    return Preconditions.checkNotNull(instance.provideService(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
