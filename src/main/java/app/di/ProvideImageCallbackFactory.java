/*
 * Dagger factory for TermForecastModule's ImageCallback binding. get() resolves a TermForecastView
 * and an AwardOrderApi from their providers and passes them to provideImageCallback, which builds
 * a CouponOrderPresenter; a null result is rejected. The static methods let a component create the
 * value without a factory instance.
 */
package app.di;

import app.api.AwardOrderApi;
import app.presenter.ImageCallback;
import app.ui.contract.TermForecastView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideImageCallbackFactory implements Factory<ImageCallback> {
  public final TermForecastModule module;

  /**
   * The providers are held unresolved, so neither dependency is fetched until get() runs.
   */
  public final Provider<TermForecastView> termForecastViewProvider;

  public final Provider<AwardOrderApi> awardOrderApiProvider;

  public ProvideImageCallbackFactory(TermForecastModule module, Provider<TermForecastView> termForecastViewProvider,
      Provider<AwardOrderApi> awardOrderApiProvider) {
    this.module = module;
    this.termForecastViewProvider = termForecastViewProvider;
    this.awardOrderApiProvider = awardOrderApiProvider;
  }

  @Override
  public ImageCallback get() {
    return provideInstance(module, termForecastViewProvider, awardOrderApiProvider);
  }

  /**
   * Each call resolves both dependencies afresh, the view first and then the API because of
   * left-to-right argument evaluation, and runs the module method again.
   */
  public static ImageCallback provideInstance(TermForecastModule module,
      Provider<TermForecastView> termForecastViewProvider,
      Provider<AwardOrderApi> awardOrderApiProvider) {
    return proxyProvideImageCallback(module, termForecastViewProvider.get(), awardOrderApiProvider.get());
  }

  public static ProvideImageCallbackFactory create(TermForecastModule module,
      Provider<TermForecastView> termForecastViewProvider,
      Provider<AwardOrderApi> awardOrderApiProvider) {
    return new ProvideImageCallbackFactory(module, termForecastViewProvider, awardOrderApiProvider);
  }

  /**
   * Proxies {@link TermForecastModule#provideImageCallback(TermForecastView, AwardOrderApi)}.
   */
  public static ImageCallback proxyProvideImageCallback(TermForecastModule instance,
      TermForecastView termForecastView,
      AwardOrderApi awardOrderApi) {
    // A null from the module throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideImageCallback(termForecastView, awardOrderApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
