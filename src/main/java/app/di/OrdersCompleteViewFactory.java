/*
 * Supplies the OrdersCompleteView held by an OrdersCompleteModule by calling getView() on each
 * get(). Callers receive whatever view the module's public field holds at that moment. A module
 * whose field is null makes get() throw NullPointerException.
 */
package app.di;

import app.ui.contract.OrdersCompleteView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersCompleteViewFactory implements Factory<OrdersCompleteView> {
  public final OrdersCompleteModule module;
  
  public OrdersCompleteViewFactory(OrdersCompleteModule module) {
    this.module = module;
  }
  
  @Override
  public OrdersCompleteView get() {
    return provide(module);
  }
  
  public static OrdersCompleteViewFactory create(OrdersCompleteModule module) {
    return new OrdersCompleteViewFactory(module);
  }
  
  public static OrdersCompleteView provide(OrdersCompleteModule instance) {
    return checkedProvide(instance);
  }
  
  public static OrdersCompleteView checkedProvide(OrdersCompleteModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
