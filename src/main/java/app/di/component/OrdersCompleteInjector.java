/*
 * Provides the completed-orders fragment with an OrdersCompletePresenter built from an
 * OrdersCompleteModule and a new OrderApi, in the style of generated Dagger code. The builder
 * requires the module and an AppComponent, but only the module is kept. The public accessors
 * create new objects on each call, so the presenter's view and API are never the instances the
 * accessors return.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.OrdersCompleteFragment;

import app.api.OrderApi;
import app.di.OrdersCompleteModule;
import app.di.OrdersCompletePresenterFactory;
import app.di.OrdersCompleteViewFactory;
import app.presenter.OrdersCompletePresenter;
import app.ui.contract.OrdersCompleteView;
import app.ui.listener.OrdersCompleteFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class OrdersCompleteInjector implements OrdersCompleteComponent {
    /**
     * Read by every factory call; build guarantees it is non-null.
     */
    private OrdersCompleteModule ordersCompleteModule;

    @Override
    public OrdersCompletePresenter getPresenterLazy() {
        // The view comes from the module and the presenter wraps it with a new OrderApi, so two
        // calls give two presenters that share nothing.
        return OrdersCompletePresenterFactory.checkedProvide(ordersCompleteModule, OrdersCompleteViewFactory.provide(ordersCompleteModule), new OrderApi());
    }

    @Override
    public OrdersCompleteView getViewLazy() {
        return OrdersCompleteViewFactory.provide(ordersCompleteModule);
    }

    @Override
    public OrderApi getOrderApiLazy() {
        return new OrderApi();
    }

    private OrdersCompleteInjector(OrdersCompleteInjectorBuilder builder) {
        initialize(builder);
    }

    public static OrdersCompleteInjectorBuilder newBuilder() {
        return new OrdersCompleteInjectorBuilder();
    }

    private void initialize(final OrdersCompleteInjectorBuilder builder) {
        this.ordersCompleteModule = builder.ordersCompleteModule;
    }

    private OrdersCompleteFragment injectOrdersCompleteFragment(OrdersCompleteFragment instance) {
        // Each injection builds its own presenter through the accessor above.
        OrdersCompleteFragmentMembersInjector.injectPresenter(instance, getPresenterLazy());
        return instance;
    }

    @Override
    public void inject(OrdersCompleteFragment ordersCompleteFragment) {
        injectOrdersCompleteFragment(ordersCompleteFragment);
    }

    public static final class OrdersCompleteInjectorBuilder {
        private OrdersCompleteModule ordersCompleteModule;

        private AppComponent appComponent;

        private OrdersCompleteInjectorBuilder() {
        }

        /**
         * Throws IllegalStateException for a missing module or AppComponent, checking the module
         * first.
         */
        public OrdersCompleteComponent build() {
            if (ordersCompleteModule == null) {
                throw new IllegalStateException(OrdersCompleteModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OrdersCompleteInjector(this);
        }

        public OrdersCompleteInjectorBuilder setOrdersCompleteModule(OrdersCompleteModule ordersCompleteModule) {
            this.ordersCompleteModule = Preconditions.checkNotNull(ordersCompleteModule);
            return this;
        }

        public OrdersCompleteInjectorBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
