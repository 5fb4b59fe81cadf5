/*
 * Produces a ProgressView by resolving a RetryView and a PreferenceApi through their Providers and
 * passing them to RetryModule.provideProgressView. The factory holds just the module and the two
 * Providers. get hands off to provideInstance, which calls both Providers, and proxyProvide then
 * asks the module and refuses a null. Each get repeats the chain, so this class reuses no
 * instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.api.PreferenceApi;
import app.presenter.ProgressView;
import app.ui.contract.RetryView;

public final class ViewModelFactory implements Factory<ProgressView> {
  public final RetryModule viewSource;

  public final Provider<RetryView> viewConfigProvider;

  public final Provider<PreferenceApi> rendererProvider;

  public ViewModelFactory(
      RetryModule viewSource,
      Provider<RetryView> viewConfigProvider,
      Provider<PreferenceApi> rendererProvider) {
    this.viewSource = viewSource;
    this.viewConfigProvider = viewConfigProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public ProgressView get() {
    return provideInstance(viewSource, viewConfigProvider, rendererProvider);
  }

  public static ProgressView provideInstance(
      RetryModule viewSource,
      Provider<RetryView> viewConfigProvider,
      Provider<PreferenceApi> rendererProvider) {
    // The view Provider runs before the renderer Provider, following left-to-right argument
    // evaluation.
    return proxyProvide(viewSource, viewConfigProvider.get(), rendererProvider.get());
  }

  public static ViewModelFactory create(
      RetryModule viewSource,
      Provider<RetryView> viewConfigProvider,
      Provider<PreferenceApi> rendererProvider) {
    return new ViewModelFactory(viewSource, viewConfigProvider, rendererProvider);
  }

  public static ProgressView proxyProvide(
      RetryModule instance,
      RetryView viewConfig,
      PreferenceApi renderer) {
    return Preconditions.checkNotNull(
        instance.provideProgressView(viewConfig, renderer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
