package app.di;

import app.ui.contract.BandView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyRefundBankViewFactory implements Factory<BandView> {
  public final ApplyRefundBankModule module;

  public ApplyRefundBankViewFactory(ApplyRefundBankModule module) {
    this.module = module;
  }

  @Override
  public BandView get() {
    return provideView(module);
  }

  public static ApplyRefundBankViewFactory create(ApplyRefundBankModule module) {
    return new ApplyRefundBankViewFactory(module);
  }

  public static BandView provideView(ApplyRefundBankModule instance) {
    return Preconditions.checkNotNull(instance.provideApplyRefundBankView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
