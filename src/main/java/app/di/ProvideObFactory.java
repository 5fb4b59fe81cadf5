/*
 * Dagger Factory for OralScoreView. It takes an OralTestView2 and a ShareApi2 from its two
 * providers and passes them to DaModule.provideUo. The providers are not touched in the
 * constructor or create, only when get() or provideInstance runs, and they are read afresh on
 * every call. A null returned by provideUo is turned into a NullPointerException.
 */
package app.di;

import app.api.ShareApi2;
import app.presenter.OralScoreView;
import app.ui.contract.OralTestView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideObFactory implements Factory<OralScoreView> {
  public final DaModule module;

  public final Provider<OralTestView2> scopeProvider;

  public final Provider<ShareApi2> repoProvider;

  public ProvideObFactory(
      DaModule module, Provider<OralTestView2> scopeProvider, Provider<ShareApi2> repoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.repoProvider = repoProvider;
  }

  public static ProvideObFactory create(
      DaModule module, Provider<OralTestView2> scopeProvider, Provider<ShareApi2> repoProvider) {
    return new ProvideObFactory(module, scopeProvider, repoProvider);
  }

  public static OralScoreView provideInstance(
      DaModule module, Provider<OralTestView2> scopeProvider, Provider<ShareApi2> repoProvider) {
    // The view is fetched before the ShareApi2. Neither value is null-checked here; only the
    // object built from them is.
    return proxyProvide(module, scopeProvider.get(), repoProvider.get());
  }

  public static OralScoreView proxyProvide(
      DaModule instance, OralTestView2 scope, ShareApi2 repository) {
    return Preconditions.checkNotNull(
        instance.provideUo(scope, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OralScoreView get() {
    return provideInstance(module, scopeProvider, repoProvider);
  }
}
