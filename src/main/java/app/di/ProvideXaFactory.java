/*
 * Dagger Factory for BaseCallbackView. It draws a PlaceholderView and a ConfigHolder from its
 * providers and passes both to ReportModule.provideReport, which wraps them in a new
 * ModelPresenter. ReportModule binds no ConfigHolder, so repoProvider must be backed by another
 * binding. Every get() repeats the provider calls, so each request gets a fresh presenter around
 * whatever the providers return.
 */
package app.di;

import app.api.ConfigHolder;
import app.presenter.BaseCallbackView;
import app.ui.contract.PlaceholderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideXaFactory implements Factory<BaseCallbackView> {
  public final ReportModule module;

  public final Provider<PlaceholderView> scopeProvider;

  public final Provider<ConfigHolder> repoProvider;

  public ProvideXaFactory(
      ReportModule module,
      Provider<PlaceholderView> scopeProvider,
      Provider<ConfigHolder> repoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.repoProvider = repoProvider;
  }

  public static ProvideXaFactory create(
      ReportModule module,
      Provider<PlaceholderView> scopeProvider,
      Provider<ConfigHolder> repoProvider) {
    return new ProvideXaFactory(module, scopeProvider, repoProvider);
  }

  public static BaseCallbackView provideInstance(
      ReportModule module,
      Provider<PlaceholderView> scopeProvider,
      Provider<ConfigHolder> repoProvider) {
    // PlaceholderView is fetched first, then ConfigHolder. Neither is null-checked before the
    // module call.
    return proxyProvide(module, scopeProvider.get(), repoProvider.get());
  }

  public static BaseCallbackView proxyProvide(
      ReportModule instance, PlaceholderView scope, ConfigHolder repository) {
    return Preconditions.checkNotNull(
        instance.provideReport(scope, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseCallbackView get() {
    return provideInstance(module, scopeProvider, repoProvider);
  }
}
