package app.di;

import app.ui.contract.OrderView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderView2Factory implements Factory<OrderView2> {
  public final ExchangeCourseModule module;

  public OrderView2Factory(ExchangeCourseModule module) {
    this.module = module;
  }

  @Override
  public OrderView2 get() {
    return checkedProvideOrderView2(module);
  }

  public static OrderView2Factory create(ExchangeCourseModule module) {
    return new OrderView2Factory(module);
  }

  public static OrderView2 checkedProvideOrderView2(ExchangeCourseModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderView2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
