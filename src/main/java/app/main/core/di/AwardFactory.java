package app.main.core.di;

import app.api.PaymentRepository;
import app.presenter.AwardView;
import app.ui.contract.MemberOrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AwardFactory implements Factory<AwardView> {
  public final WalletModule module;
  public final Provider<MemberOrderView> p0Provider;
  public final Provider<PaymentRepository> p1Provider;

  public AwardFactory(WalletModule module, Provider<MemberOrderView> p0Provider, Provider<PaymentRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public AwardView get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static AwardFactory create(WalletModule module, Provider<MemberOrderView> p0Provider, Provider<PaymentRepository> p1Provider) {
    return new AwardFactory(module, p0Provider, p1Provider);
  }

  public static AwardView provideChecked(WalletModule instance, MemberOrderView p0, PaymentRepository p1) {
    return Preconditions.checkNotNull(instance.provideAward(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
