package app.main.core.di;

import app.api.PaymentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentRepositoryFactory implements Factory<PaymentRepository> {
  public final WalletModule module;

  public PaymentRepositoryFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public PaymentRepository get() {
    return provideChecked(module);
  }

  public static PaymentRepositoryFactory create(WalletModule module) {
    return new PaymentRepositoryFactory(module);
  }

  public static PaymentRepository provideChecked(WalletModule instance) {
    return Preconditions.checkNotNull(instance.providePaymentRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
