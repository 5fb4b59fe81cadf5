/*
 * Dagger component that injects OrdersCompleteFragment from OrdersCompleteModule and AppComponent,
 * and exposes the presenter, OrderApi and view bindings through three provision methods.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.OrdersCompleteFragment;

import app.api.OrderApi;
import app.di.OrdersCompleteModule;
import inject.scope.RuntimeScope;
import app.presenter.OrdersCompletePresenter;
import app.ui.contract.OrdersCompleteView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = OrdersCompleteModule.class
)
public interface OrdersCompleteComponent {

    void inject(OrdersCompleteFragment ordersCompleteFragment);

    /**
     * Returns the OrdersCompletePresenter type directly, not a wrapper.
     */
    OrdersCompletePresenter getPresenterLazy();

    OrderApi getOrderApiLazy();

    OrdersCompleteView getViewLazy();

}
