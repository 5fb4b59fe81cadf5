/*
 * Gives the unfinished-orders fragment an order presenter assembled from OrderListModule.
 * providePresenter passes the module, an OrderListView from ChannelDescriptorFactory and a new
 * OrderService to ChannelFactory. inject then hands that presenter to
 * OrdersUnCompleteMembersInjector. The Builder insists on an AppComponent, but only the module is
 * stored.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.OrdersUnCompleteFragment;

import app.di.ChannelDescriptorFactory;
import app.di.ChannelFactory;
import app.di.OrderListModule;
import app.api.OrderService;
import app.ui.listener.OrdersUnCompleteMembersInjector;
import app.presenter.OrderView;
import app.ui.contract.OrderListView;

/**
 * Dagger 实现的 {@link OrdersUnCompleteComponent2}
 */
public final class OrdersUnCompleteComponent  implements OrdersUnCompleteComponent2 {
  /**
   * The component's only state, read by every provide method; non-null when the component is built
   * through Builder.build.
   */
  public OrderListModule provider;

  public OrdersUnCompleteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provider = builder.getModule();
  }

  @Override
  public OrderService provideNavigator() {
    // Returns a new OrderService on each call; providePresenter constructs its own instead of
    // calling this method.
    return new OrderService();
  }

  @Override
  public OrderListView provideHelper() {
    return ChannelDescriptorFactory.proxyProvide(provider);
  }

  @Override
  public OrderView providePresenter() {
    // The view argument comes from a separate ChannelDescriptorFactory call, not from the value
    // provideHelper returns.
    return ChannelFactory.proxyProvide(provider, ChannelDescriptorFactory.proxyProvide(provider), new OrderService());
  }

  private OrdersUnCompleteFragment injectFragment(OrdersUnCompleteFragment instance) {
    // providePresenter runs on every injection; nothing is cached.
    OrdersUnCompleteMembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(OrdersUnCompleteFragment orderListFragment) {
    injectFragment(orderListFragment);
  }

  public static final class Builder {
    public OrderListModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(OrderListModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Both OrderListModule and AppComponent are required. The module is checked first, so
     * with neither set the message names the module.
     */
    public OrdersUnCompleteComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrdersUnCompleteComponent(this);
    }

    private OrderListModule getModule() {
      return this.module;
    }

  }
}
