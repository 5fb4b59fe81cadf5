/*
 * Dagger member injector for PayByQRActivity: each injectMembers call takes one OrderStatusView
 * from the provider and stores it through setPayPresenter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.PayByQRActivity;

import dagger.MembersInjector;

import app.presenter.OrderStatusView;

import javax.inject.Provider;

public final class PayByQRMembersInjector implements MembersInjector<PayByQRActivity> {
  public final Provider<OrderStatusView> presenterProvider;

  public PayByQRMembersInjector(Provider<OrderStatusView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayByQRActivity> create(Provider<OrderStatusView> presenterProvider) {
    return new PayByQRMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayByQRActivity instance) {
    setPayPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the activity's presenter field directly, which requires it to be public, since the
   * activity sits in another package.
   */
  public static void setPayPresenter(PayByQRActivity instance, OrderStatusView presenter) {
    instance.presenter = presenter;
  }
}
