/*
 * Dagger factory for ExchangeApi that calls CashListModule.provideExchangeApi on each get() and
 * throws NullPointerException for a null result.
 */
package app.di;

import app.api.ExchangeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceFactory implements Factory<ExchangeApi> {
  public final CashListModule module;

  public SourceFactory(CashListModule module) {
    this.module = module;
  }

  public static SourceFactory create(CashListModule module) {
    return new SourceFactory(module);
  }

  public static ExchangeApi provideInstance(CashListModule module) {
    return provideChecked(module);
  }

  /**
   * Nothing is cached here, so whether callers share one ExchangeApi depends only on what the
   * module returns.
   */
  public static ExchangeApi provideChecked(CashListModule module) {
    ExchangeApi exchangeApi = module.provideExchangeApi();
    return Preconditions.checkNotNull(
        exchangeApi, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public ExchangeApi get() {
    return provideInstance(module);
  }
}
