/*
 * Exposes OrderListModule's getView result as a Factory of OrderListView, so it can be handed to
 * factories that take a Provider of that type, as ChannelFactory does. Every get call goes back to
 * the module rather than keeping a value.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.OrderListView;

public final class ChannelDescriptorFactory implements Factory<OrderListView> {
  public final OrderListModule descriptorSource;

  public ChannelDescriptorFactory(OrderListModule descriptorSource) {
    this.descriptorSource = descriptorSource;
  }

  @Override
  public OrderListView get() {
    return provideInstance(descriptorSource);
  }

  public static OrderListView provideInstance(OrderListModule descriptorSource) {
    return proxyProvide(descriptorSource);
  }

  public static ChannelDescriptorFactory create(OrderListModule descriptorSource) {
    return new ChannelDescriptorFactory(descriptorSource);
  }

  /**
   * Fails fast with NullPointerException if the module's view is null.
   */
  public static OrderListView proxyProvide(OrderListModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
