/*
 * Creates OrdersCompletePresenter instances for a Dagger graph by resolving an OrdersCompleteView
 * and an OrderApi from providers and passing them to OrdersCompleteModule.providePresenter. That
 * module method constructs a new CompleteOrderPresenter, so each get() yields a distinct
 * presenter. A null result would be rejected with NullPointerException.
 */
package app.di;

import app.api.OrderApi;
import app.presenter.OrdersCompletePresenter;
import app.ui.contract.OrdersCompleteView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrdersCompletePresenterFactory implements Factory<OrdersCompletePresenter> {
  public final OrdersCompleteModule module;
  /**
   * Held as providers so the view and api are fetched at get() time, not when the factory is
   * built.
   */
  public final Provider<OrdersCompleteView> viewProvider;
  public final Provider<OrderApi> apiProvider;
  
  public OrdersCompletePresenterFactory(OrdersCompleteModule module, Provider<OrdersCompleteView> viewProvider, Provider<OrderApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }
  
  @Override
  public OrdersCompletePresenter get() {
    return provide(module, viewProvider, apiProvider);
  }
  
  public static OrdersCompletePresenterFactory create(OrdersCompleteModule module, Provider<OrdersCompleteView> viewProvider, Provider<OrderApi> apiProvider) {
    return new OrdersCompletePresenterFactory(module, viewProvider, apiProvider);
  }
  
  public static OrdersCompletePresenter provide(OrdersCompleteModule instance, Provider<OrdersCompleteView> viewProvider, Provider<OrderApi> apiProvider) {
    // The view provider is called before the api provider because Java evaluates arguments left to
    // right.
    return checkedProvide(instance, viewProvider.get(), apiProvider.get());
  }
  
  public static OrdersCompletePresenter checkedProvide(OrdersCompleteModule instance, OrdersCompleteView view, OrderApi api) {
    return Preconditions.checkNotNull(instance.providePresenter(view, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
