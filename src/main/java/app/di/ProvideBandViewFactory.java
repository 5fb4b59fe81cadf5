/*
 * Dagger Factory for BandView, taken from ApplyRefundBankModule through its
 * provideApplyRefundBankView method. Each get call goes through provideInstance to proxyProvide,
 * asks the module afresh, and rejects a null result with a NullPointerException carrying a fixed
 * message.
 */
package app.di;

import app.ui.contract.BandView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBandViewFactory implements Factory<BandView> {
  public final ApplyRefundBankModule module;

  public ProvideBandViewFactory(ApplyRefundBankModule module) {
    this.module = module;
  }

  @Override
  public BandView get() {
    return provideInstance(module);
  }

  public static ProvideBandViewFactory create(ApplyRefundBankModule module) {
    return new ProvideBandViewFactory(module);
  }

  public static BandView provideInstance(ApplyRefundBankModule module) {
    return proxyProvide(module);
  }

  public static BandView proxyProvide(ApplyRefundBankModule instance) {
    return Preconditions.checkNotNull(instance.provideApplyRefundBankView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
