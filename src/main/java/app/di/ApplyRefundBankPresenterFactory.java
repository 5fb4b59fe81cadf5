package app.di;

import app.api.CashService;
import app.presenter.CashCallback;
import app.ui.contract.BandView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplyRefundBankPresenterFactory implements Factory<CashCallback> {
  public final ApplyRefundBankModule module;
  public final Provider<BandView> p0Provider;
  public final Provider<CashService> p1Provider;

  public ApplyRefundBankPresenterFactory(ApplyRefundBankModule module, Provider<BandView> p0Provider, Provider<CashService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public CashCallback get() {
    return providePresenter(module, p0Provider.get(), p1Provider.get());
  }

  public static ApplyRefundBankPresenterFactory create(ApplyRefundBankModule module, Provider<BandView> p0Provider, Provider<CashService> p1Provider) {
    return new ApplyRefundBankPresenterFactory(module, p0Provider, p1Provider);
  }

  public static CashCallback providePresenter(ApplyRefundBankModule instance, BandView p0, CashService p1) {
    return Preconditions.checkNotNull(instance.provideApplyRefundBankPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
