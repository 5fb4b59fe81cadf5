/*
 * Dagger factory for CourseCatalogModule's RefreshView binding. get() resolves a CourseCatalogView
 * and a CatalogApi from providers and passes them to provideRefreshView, which builds a
 * SubscribingPresenter; a null result is rejected. The static methods let a component build the
 * value without a factory instance.
 */
package app.di;

import app.api.CatalogApi;
import app.presenter.RefreshView;
import app.ui.contract.CourseCatalogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRefreshViewFactory implements Factory<RefreshView> {
  public final CourseCatalogModule module;

  /**
   * The providers are held unresolved; nothing is fetched at construction.
   */
  public final Provider<CourseCatalogView> courseCatalogViewProvider;

  public final Provider<CatalogApi> catalogApiProvider;

  public ProvideRefreshViewFactory(CourseCatalogModule module, Provider<CourseCatalogView> courseCatalogViewProvider,
      Provider<CatalogApi> catalogApiProvider) {
    this.module = module;
    this.courseCatalogViewProvider = courseCatalogViewProvider;
    this.catalogApiProvider = catalogApiProvider;
  }

  @Override
  public RefreshView get() {
    return provideInstance(module, courseCatalogViewProvider, catalogApiProvider);
  }

  /**
   * Each call resolves the view first and then the CatalogApi, following left-to-right argument
   * evaluation, and creates a new presenter because nothing is cached.
   */
  public static RefreshView provideInstance(CourseCatalogModule module,
      Provider<CourseCatalogView> courseCatalogViewProvider,
      Provider<CatalogApi> catalogApiProvider) {
    return proxyProvideRefreshView(module, courseCatalogViewProvider.get(), catalogApiProvider.get());
  }

  public static ProvideRefreshViewFactory create(CourseCatalogModule module,
      Provider<CourseCatalogView> courseCatalogViewProvider,
      Provider<CatalogApi> catalogApiProvider) {
    return new ProvideRefreshViewFactory(module, courseCatalogViewProvider, catalogApiProvider);
  }

  /**
   * Proxies {@link CourseCatalogModule#provideRefreshView(CourseCatalogView, CatalogApi)}.
   */
  public static RefreshView proxyProvideRefreshView(CourseCatalogModule instance,
      CourseCatalogView v,
      CatalogApi catalogApi) {
    // A null from the module surfaces as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideRefreshView(v, catalogApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
