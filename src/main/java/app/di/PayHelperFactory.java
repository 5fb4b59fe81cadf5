package app.di;

import app.ui.contract.PayPlatformView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayHelperFactory implements Factory<PayPlatformView> {
  public final TaskModule module;

  public PayHelperFactory(TaskModule module) {
    this.module = module;
  }

  @Override
  public PayPlatformView get() {
    return provideHelper(module);
  }

  public static PayHelperFactory create(TaskModule module) {
    return new PayHelperFactory(module);
  }

  public static PayPlatformView provideHelper(TaskModule instance) {
    return Preconditions.checkNotNull(instance.providePayPlatformView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
