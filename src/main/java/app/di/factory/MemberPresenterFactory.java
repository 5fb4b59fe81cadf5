package app.di.factory;

import app.api.course.MembershipService;
import app.presenter.MemberView;
import app.ui.contract.PaymentResultView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MemberPresenterFactory implements Factory<MemberView> {
  public final MemberCenterFactoryModule module;
  public final Provider<PaymentResultView> p0Provider;
  public final Provider<MembershipService> p1Provider;

  public MemberPresenterFactory(MemberCenterFactoryModule module, Provider<PaymentResultView> p0Provider, Provider<MembershipService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public MemberView get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static MemberPresenterFactory create(MemberCenterFactoryModule module, Provider<PaymentResultView> p0Provider, Provider<MembershipService> p1Provider) {
    return new MemberPresenterFactory(module, p0Provider, p1Provider);
  }

  public static MemberView checkedProvide(MemberCenterFactoryModule instance, PaymentResultView p0, MembershipService p1) {
    return Preconditions.checkNotNull(instance.provideMemberPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
