package app.di.factory;

import app.ui.contract.VipPurchaseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipMemberViewFactory implements Factory<VipPurchaseView> {
  public final VipMemberModule module;

  public VipMemberViewFactory(VipMemberModule module) {
    this.module = module;
  }

  @Override
  public VipPurchaseView get() {
    return checkedProvide(module);
  }

  public static VipMemberViewFactory create(VipMemberModule module) {
    return new VipMemberViewFactory(module);
  }

  public static VipPurchaseView checkedProvide(VipMemberModule instance) {
    return Preconditions.checkNotNull(instance.provideVipMemberView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
