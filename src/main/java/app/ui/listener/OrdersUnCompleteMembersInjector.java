/*
 * Dagger members injector that sets OrdersUnCompleteFragment.presenter to an OrderView taken from
 * the provider each time injectMembers runs.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.OrdersUnCompleteFragment;

import dagger.MembersInjector;

import app.presenter.OrderView;

import javax.inject.Provider;

public final class OrdersUnCompleteMembersInjector implements MembersInjector<OrdersUnCompleteFragment> {
  public final Provider<OrderView> presenterProvider;

  public OrdersUnCompleteMembersInjector(Provider<OrderView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersUnCompleteFragment> create(Provider<OrderView> presenterProvider) {
    return new OrdersUnCompleteMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrdersUnCompleteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called on its own to assign an existing OrderView, skipping the provider lookup.
   */
  public static void injectPresenter(OrdersUnCompleteFragment instance, OrderView presenter) {
    instance.presenter = presenter;
  }
}
