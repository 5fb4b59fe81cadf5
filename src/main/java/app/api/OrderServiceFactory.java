/*
 * Dagger factory for OrderService. Its shared INSTANCE is stateless, and get, newInstance and
 * createInstance each build a new OrderService.
 */
package app.api;

import dagger.internal.Factory;

public final class OrderServiceFactory implements Factory<OrderService> {
  public static final OrderServiceFactory INSTANCE = new OrderServiceFactory();

  public static OrderServiceFactory getInstance() {
    return INSTANCE;
  }

  public static OrderService newInstance() {
    return new OrderService();
  }

  public static OrderService createInstance() {
    return new OrderService();
  }

  @Override
  public OrderService get() {
    return createInstance();
  }
}
