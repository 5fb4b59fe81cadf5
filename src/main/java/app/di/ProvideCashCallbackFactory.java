/*
 * Dagger Factory for the CashCallback that ApplyRefundBankModule.provideApplyRefundBankPresenter
 * builds from a BandView and a CashService. get hands the module and both providers to
 * provideInstance, which resolves the BandView and then the CashService and passes them to
 * proxyProvide; proxyProvide calls the module and throws a NullPointerException with a fixed
 * message if the presenter is null.
 */
package app.di;

import app.api.CashService;
import app.presenter.CashCallback;
import app.ui.contract.BandView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCashCallbackFactory implements Factory<CashCallback> {
  public final ApplyRefundBankModule module;

  public final Provider<BandView> cacheProvider;

  public final Provider<CashService> settingsProvider;

  public ProvideCashCallbackFactory(ApplyRefundBankModule module, Provider<BandView> cacheProvider, Provider<CashService> settingsProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CashCallback get() {
    return provideInstance(module, cacheProvider, settingsProvider);
  }

  public static ProvideCashCallbackFactory create(ApplyRefundBankModule module, Provider<BandView> cacheProvider, Provider<CashService> settingsProvider) {
    return new ProvideCashCallbackFactory(module, cacheProvider, settingsProvider);
  }

  public static CashCallback provideInstance(ApplyRefundBankModule module, Provider<BandView> cacheProvider, Provider<CashService> settingsProvider) {
    // Both providers are queried on every call, so unless their bindings are scoped each
    // CashCallback may be built from newly made dependencies.
    return proxyProvide(module, cacheProvider.get(), settingsProvider.get());
  }

  public static CashCallback proxyProvide(ApplyRefundBankModule instance, BandView cache, CashService settings) {
    return Preconditions.checkNotNull(instance.provideApplyRefundBankPresenter(cache, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
