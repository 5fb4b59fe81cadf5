package app.di;

import app.api.RewardService;
import app.presenter.QRCallback;
import app.ui.contract.OrderView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QRCallbackFactory implements Factory<QRCallback> {
  public final ExchangeCourseModule module;
  public final Provider<OrderView2> p0Provider;
  public final Provider<RewardService> p1Provider;

  public QRCallbackFactory(ExchangeCourseModule module, Provider<OrderView2> p0Provider, Provider<RewardService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public QRCallback get() {
    return checkedProvideQRCallback(module, p0Provider.get(), p1Provider.get());
  }

  public static QRCallbackFactory create(ExchangeCourseModule module, Provider<OrderView2> p0Provider, Provider<RewardService> p1Provider) {
    return new QRCallbackFactory(module, p0Provider, p1Provider);
  }

  public static QRCallback checkedProvideQRCallback(ExchangeCourseModule instance, OrderView2 p0, RewardService p1) {
    return Preconditions.checkNotNull(instance.provideQRCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
