/*
 * Dagger module that binds the OrderListView given at construction. It creates a new
 * OrderPresenter, typed as OrderView, from that view and an OrderService that this module does not
 * itself provide.
 */
package app.di;

import app.api.OrderService;
import app.presenter.OrderView;
import app.presenter2.OrderPresenter;
import app.ui.contract.OrderListView;
import dagger.Module;
import dagger.Provides;

@Module
public class OrderListModule {
    public OrderListView view;

    public OrderListModule(OrderListView view) {
        this.view = view;
    }

    @Provides
    public OrderListView getView() {
        return view;
    }

    @Provides
    public OrderView providePresenter(OrderListView view ,
                                      OrderService orderService){
        return new OrderPresenter(view , orderService);
    }
}
