package app.di.factory;

import app.ui.contract.VipView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipMemberAwardViewFactory implements Factory<VipView2> {
  public final VipMemberAwardModule module;

  public VipMemberAwardViewFactory(VipMemberAwardModule module) {
    this.module = module;
  }

  @Override
  public VipView2 get() {
    return checkedProvide(module);
  }

  public static VipMemberAwardViewFactory create(VipMemberAwardModule module) {
    return new VipMemberAwardViewFactory(module);
  }

  public static VipView2 checkedProvide(VipMemberAwardModule instance) {
    return Preconditions.checkNotNull(instance.provideVipMemberAwardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
