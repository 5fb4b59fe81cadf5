/*
 * Dagger factory that builds a PayCallback through PayModule. get() resolves a PreferenceView from
 * sourceProvider and a PreferenceApi from apiProvider, then passes both to providePayCallback. A
 * null return raises NullPointerException. The static methods repeat these steps for callers that
 * hold the module and providers directly.
 */
package app.di;

import javax.inject.Provider;

import app.presenter.PayCallback;
import app.api.PreferenceApi;
import app.ui.contract.PreferenceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayCallbackFactory implements Factory<PayCallback> {
  public final PayModule module;
  public final Provider<PreferenceView> sourceProvider;
  public final Provider<PreferenceApi> apiProvider;

  public PayCallbackFactory(PayModule module,
      Provider<PreferenceView> sourceProvider,
      Provider<PreferenceApi> apiProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.apiProvider = apiProvider;
  }

  public static PayCallbackFactory create(PayModule module,
      Provider<PreferenceView> sourceProvider,
      Provider<PreferenceApi> apiProvider) {
    return new PayCallbackFactory(module, sourceProvider, apiProvider);
  }

  /**
   * Each call resolves both providers again, so whether the callback sees a shared or a new view
   * and API depends entirely on those providers.
   */
  public static PayCallback provideInstance(PayModule module,
      Provider<PreferenceView> sourceProvider, Provider<PreferenceApi> apiProvider) {
    return provideChecked(module, sourceProvider.get(), apiProvider.get());
  }

  public static PayCallback provideChecked(PayModule module, PreferenceView source,
      PreferenceApi api) {
    PayCallback payCallback = module.providePayCallback(source, api);
    return Preconditions.checkNotNull(
        payCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public PayCallback get() {
    return provideInstance(module, sourceProvider, apiProvider);
  }
}
