/*
 * Dagger factory that yields a CashListCallback from CashListModule. get() draws a PageView from
 * sourceProvider and an ExchangeApi from apiProvider, then passes both to provideCashListCallback.
 * It raises NullPointerException when the result is null. create, provideInstance and
 * provideChecked are static forms of the same path for callers without an instance.
 */
package app.di;

import javax.inject.Provider;

import app.presenter.CashListCallback;
import app.api.ExchangeApi;
import app.ui.contract.PageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<CashListCallback> {
  public final CashListModule module;
  public final Provider<PageView> sourceProvider;
  public final Provider<ExchangeApi> apiProvider;

  public ServiceFactory(CashListModule module,
      Provider<PageView> sourceProvider,
      Provider<ExchangeApi> apiProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.apiProvider = apiProvider;
  }

  public static ServiceFactory create(CashListModule module,
      Provider<PageView> sourceProvider,
      Provider<ExchangeApi> apiProvider) {
    return new ServiceFactory(module, sourceProvider, apiProvider);
  }

  public static CashListCallback provideInstance(CashListModule module,
      Provider<PageView> sourceProvider, Provider<ExchangeApi> apiProvider) {
    return provideChecked(module, sourceProvider.get(), apiProvider.get());
  }

  /**
   * The values arrive already resolved; this step only calls the module and enforces the non-null
   * rule for the binding.
   */
  public static CashListCallback provideChecked(CashListModule module, PageView source,
      ExchangeApi api) {
    CashListCallback cashListCallback = module.provideCashListCallback(source, api);
    return Preconditions.checkNotNull(
        cashListCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public CashListCallback get() {
    return provideInstance(module, sourceProvider, apiProvider);
  }
}
