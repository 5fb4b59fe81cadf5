/*
 * Dagger Factory for MemberCallback. It combines a MainView and a MiscApi, pulled fresh from its
 * two providers on every get(), through MainViewModule.provideMemberCallback. The module and both
 * providers are fixed at construction. Nothing else is stored, so repeated get() calls rebuild the
 * dependencies and ask the module again.
 */
package app.di;

import app.api.MiscApi;
import app.presenter.MemberCallback;
import app.ui.contract.MainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideKbFactory implements Factory<MemberCallback> {
  public final MainViewModule module;

  public final Provider<MainView> scopeProvider;

  public final Provider<MiscApi> repoProvider;

  public ProvideKbFactory(
      MainViewModule module, Provider<MainView> scopeProvider, Provider<MiscApi> repoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.repoProvider = repoProvider;
  }

  public static ProvideKbFactory create(
      MainViewModule module, Provider<MainView> scopeProvider, Provider<MiscApi> repoProvider) {
    return new ProvideKbFactory(module, scopeProvider, repoProvider);
  }

  public static MemberCallback provideInstance(
      MainViewModule module, Provider<MainView> scopeProvider, Provider<MiscApi> repoProvider) {
    // scopeProvider is read first, then repoProvider. Whatever they return is passed on as is;
    // only the module's result is null-checked in proxyProvide.
    return proxyProvide(module, scopeProvider.get(), repoProvider.get());
  }

  public static MemberCallback proxyProvide(
      MainViewModule instance, MainView scope, MiscApi repository) {
    return Preconditions.checkNotNull(
        instance.provideMemberCallback(scope, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MemberCallback get() {
    return provideInstance(module, scopeProvider, repoProvider);
  }
}
