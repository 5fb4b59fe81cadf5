package app.main.core.di;

import app.ui.contract.PayVerifyView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WXPayViewFactory implements Factory<PayVerifyView> {
  public final WXPayModule module;

  public WXPayViewFactory(WXPayModule module) {
    this.module = module;
  }

  @Override
  public PayVerifyView get() {
    return provideChecked(module);
  }

  public static WXPayViewFactory create(WXPayModule module) {
    return new WXPayViewFactory(module);
  }

  public static PayVerifyView provideChecked(WXPayModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
