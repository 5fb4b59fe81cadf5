package app.main.core.di;

import app.ui.contract.MemberOrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardViewFactory implements Factory<MemberOrderView> {
  public final WalletModule module;

  public AwardViewFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public MemberOrderView get() {
    return provideChecked(module);
  }

  public static AwardViewFactory create(WalletModule module) {
    return new AwardViewFactory(module);
  }

  public static MemberOrderView provideChecked(WalletModule instance) {
    return Preconditions.checkNotNull(instance.provideAwardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
