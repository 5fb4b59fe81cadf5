/*
 * Builds a ReportCallback by resolving an AwardView and a GoldScoreService through Providers and
 * handing both to AwardModule.providePresenter. These Providers match the types that
 * SessionConfigFactory and SessionStoreFactory produce from the same kind of module. Each get
 * repeats the whole chain of get, provideInstance and proxyProvide and caches nothing.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.api.GoldScoreService;
import app.ui.contract.AwardView;
import app.presenter.ReportCallback;

public final class SessionManagerFactory implements Factory<ReportCallback> {
  public final AwardModule module;

  public final Provider<AwardView> configProvider;

  public final Provider<GoldScoreService> storeProvider;

  public SessionManagerFactory(
      AwardModule module,
      Provider<AwardView> configProvider,
      Provider<GoldScoreService> storeProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReportCallback get() {
    return provideInstance(module, configProvider, storeProvider);
  }

  public static ReportCallback provideInstance(
      AwardModule module,
      Provider<AwardView> configProvider,
      Provider<GoldScoreService> storeProvider) {
    // The view is resolved before the store, following left-to-right argument evaluation; if
    // either Provider throws, the module is never called.
    return proxyProvide(module, configProvider.get(), storeProvider.get());
  }

  public static SessionManagerFactory create(
      AwardModule module,
      Provider<AwardView> configProvider,
      Provider<GoldScoreService> storeProvider) {
    return new SessionManagerFactory(module, configProvider, storeProvider);
  }

  public static ReportCallback proxyProvide(
      AwardModule instance,
      AwardView config,
      GoldScoreService store) {
    return Preconditions.checkNotNull(
        instance.providePresenter(config, store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
