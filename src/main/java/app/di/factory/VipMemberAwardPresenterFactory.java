package app.di.factory;

import app.api.course.VipService;
import app.presenter.VipAwardView;
import app.ui.contract.VipView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VipMemberAwardPresenterFactory implements Factory<VipAwardView> {
  public final VipMemberAwardModule module;
  public final Provider<VipView2> p0Provider;
  public final Provider<VipService> p1Provider;

  public VipMemberAwardPresenterFactory(VipMemberAwardModule module, Provider<VipView2> p0Provider, Provider<VipService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public VipAwardView get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static VipMemberAwardPresenterFactory create(VipMemberAwardModule module, Provider<VipView2> p0Provider, Provider<VipService> p1Provider) {
    return new VipMemberAwardPresenterFactory(module, p0Provider, p1Provider);
  }

  public static VipAwardView checkedProvide(VipMemberAwardModule instance, VipView2 p0, VipService p1) {
    return Preconditions.checkNotNull(instance.provideVipMemberAwardPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
