/*
 * Dagger members injector that assigns OrdersCompleteFragment.presenter from the provider. create
 * returns a new injector on each call, and injectMembers asks the provider again for every
 * injection.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.OrdersCompleteFragment;

import dagger.MembersInjector;

import app.presenter.OrdersCompletePresenter;

import javax.inject.Provider;

public final class OrdersCompleteFragmentMembersInjector implements MembersInjector<OrdersCompleteFragment> {
  public final Provider<OrdersCompletePresenter> presenterProvider;

  public OrdersCompleteFragmentMembersInjector(Provider<OrdersCompletePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersCompleteFragment> create(Provider<OrdersCompletePresenter> presenterProvider) {
    return new OrdersCompleteFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrdersCompleteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point, so a presenter already in hand can be assigned without the provider.
   */
  public static void injectPresenter(OrdersCompleteFragment instance, OrdersCompletePresenter presenter) {
    instance.presenter = presenter;
  }
}
