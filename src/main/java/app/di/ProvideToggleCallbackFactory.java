/*
 * Dagger factory for ReviewModule's ToggleCallback binding. get() resolves a ReviewView2 and a
 * ReviewQualificationApi from providers and passes them to provideToggleCallback, which builds a
 * LoadingPresenter. The proxy then rejects a null result. The static methods let a component
 * create the value without a factory instance.
 */
package app.di;

import app.api.ReviewQualificationApi;
import app.presenter.ToggleCallback;
import app.ui.contract.ReviewView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideToggleCallbackFactory implements Factory<ToggleCallback> {
  public final ReviewModule module;

  /**
   * The providers are stored unresolved, so neither dependency is fetched at construction.
   */
  public final Provider<ReviewView2> reviewView2Provider;

  public final Provider<ReviewQualificationApi> reviewQualificationApiProvider;

  public ProvideToggleCallbackFactory(ReviewModule module, Provider<ReviewView2> reviewView2Provider,
      Provider<ReviewQualificationApi> reviewQualificationApiProvider) {
    this.module = module;
    this.reviewView2Provider = reviewView2Provider;
    this.reviewQualificationApiProvider = reviewQualificationApiProvider;
  }

  @Override
  public ToggleCallback get() {
    return provideInstance(module, reviewView2Provider, reviewQualificationApiProvider);
  }

  /**
   * The view is resolved before the API because of left-to-right argument evaluation. Each call
   * creates a new LoadingPresenter, since nothing is cached.
   */
  public static ToggleCallback provideInstance(ReviewModule module,
      Provider<ReviewView2> reviewView2Provider,
      Provider<ReviewQualificationApi> reviewQualificationApiProvider) {
    return proxyProvideToggleCallback(module, reviewView2Provider.get(), reviewQualificationApiProvider.get());
  }

  public static ProvideToggleCallbackFactory create(ReviewModule module,
      Provider<ReviewView2> reviewView2Provider,
      Provider<ReviewQualificationApi> reviewQualificationApiProvider) {
    return new ProvideToggleCallbackFactory(module, reviewView2Provider, reviewQualificationApiProvider);
  }

  /**
   * Proxies {@link ReviewModule#provideToggleCallback(ReviewView2, ReviewQualificationApi)}.
   */
  public static ToggleCallback proxyProvideToggleCallback(ReviewModule instance,
      ReviewView2 view2,
      ReviewQualificationApi reviewQualificationApi) {
    // A null from the module surfaces as a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideToggleCallback(view2, reviewQualificationApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
