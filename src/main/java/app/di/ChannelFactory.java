/*
 * Builds the OrderView presenter by resolving two dependencies, the list view and the order
 * service, through their Providers and passing them to OrderListModule.providePresenter. Control
 * runs from get to provideInstance, which calls both Providers, then to proxyProvide, which calls
 * the module and rejects a null result. Nothing is cached, so each get pulls fresh values from the
 * Providers.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.api.OrderService;
import app.presenter.OrderView;
import app.ui.contract.OrderListView;

public final class ChannelFactory implements Factory<OrderView> {
  public final OrderListModule descriptorSource;

  public final Provider<OrderListView> channelConfigProvider;

  public final Provider<OrderService> codecProvider;

  public ChannelFactory(
      OrderListModule descriptorSource,
      Provider<OrderListView> channelConfigProvider,
      Provider<OrderService> codecProvider) {
    this.descriptorSource = descriptorSource;
    this.channelConfigProvider = channelConfigProvider;
    this.codecProvider = codecProvider;
  }

  @Override
  public OrderView get() {
    return provideInstance(descriptorSource, channelConfigProvider, codecProvider);
  }

  public static OrderView provideInstance(
      OrderListModule descriptorSource,
      Provider<OrderListView> channelConfigProvider,
      Provider<OrderService> codecProvider) {
    // The view Provider is called before the service Provider, because Java evaluates arguments
    // left to right.
    return proxyProvide(descriptorSource, channelConfigProvider.get(), codecProvider.get());
  }

  public static ChannelFactory create(
      OrderListModule descriptorSource,
      Provider<OrderListView> channelConfigProvider,
      Provider<OrderService> codecProvider) {
    return new ChannelFactory(descriptorSource, channelConfigProvider, codecProvider);
  }

  public static OrderView proxyProvide(
      OrderListModule instance,
      OrderListView channelConfig,
      OrderService codec) {
    return Preconditions.checkNotNull(
        instance.providePresenter(channelConfig, codec), "Cannot return null from a non-@Nullable @Provides method");
  }
}
