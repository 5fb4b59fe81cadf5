package app.di.factory;

import app.api.course.VipService;
import app.presenter.VipBuyView;
import app.ui.contract.VipPurchaseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VipMemberPresenterFactory implements Factory<VipBuyView> {
  public final VipMemberModule module;
  public final Provider<VipPurchaseView> p0Provider;
  public final Provider<VipService> p1Provider;

  public VipMemberPresenterFactory(VipMemberModule module, Provider<VipPurchaseView> p0Provider, Provider<VipService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public VipBuyView get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static VipMemberPresenterFactory create(VipMemberModule module, Provider<VipPurchaseView> p0Provider, Provider<VipService> p1Provider) {
    return new VipMemberPresenterFactory(module, p0Provider, p1Provider);
  }

  public static VipBuyView checkedProvide(VipMemberModule instance, VipPurchaseView p0, VipService p1) {
    return Preconditions.checkNotNull(instance.provideVipMemberPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
