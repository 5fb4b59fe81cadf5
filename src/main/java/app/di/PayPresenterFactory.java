package app.di;

import app.api.PayPlatformService;
import app.api.PaymentService;
import app.presenter.OrderStatusView;
import app.presenter.PayView;
import app.ui.contract.DialogView;
import app.ui.contract.PayPlatformView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<OrderStatusView> {
  public final LedgerModule module;
  public final Provider<DialogView> p0Provider;
  public final Provider<PaymentService> p1Provider;

  public PayPresenterFactory(LedgerModule module, Provider<DialogView> p0Provider, Provider<PaymentService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public OrderStatusView get() {
    return providePresenter(module, p0Provider.get(), p1Provider.get());
  }

  public static PayPresenterFactory create(LedgerModule module, Provider<DialogView> p0Provider, Provider<PaymentService> p1Provider) {
    return new PayPresenterFactory(module, p0Provider, p1Provider);
  }

  public static OrderStatusView providePresenter(LedgerModule instance, DialogView p0, PaymentService p1) {
    return Preconditions.checkNotNull(instance.provideLedger(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayView provideChecked(TaskModule instance, PayPlatformView p0, PayPlatformService p1) {
    return Preconditions.checkNotNull(instance.providePayView(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
