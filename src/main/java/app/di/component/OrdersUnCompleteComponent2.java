/*
 * Dagger component that injects OrdersUnCompleteFragment from OrderListModule and AppComponent; it
 * also exposes an OrderView presenter, OrderService navigator and OrderListView helper.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.OrdersUnCompleteFragment;

import app.api.OrderService;
import app.di.OrderListModule;
import inject.scope.RuntimeScope;
import app.presenter.OrderView;
import app.ui.contract.OrderListView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = OrderListModule.class
)
public interface OrdersUnCompleteComponent2 {

    /**
     * Call before the fragment reads its injected fields.
     */
    void inject(OrdersUnCompleteFragment ordersUnCompleteFragment);

    OrderView providePresenter();

    OrderService provideNavigator();

    OrderListView provideHelper();

}
