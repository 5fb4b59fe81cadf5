/*
 * Dagger module that returns the constructor's OrdersCompleteView from getView(). For
 * OrdersCompletePresenter requests, it builds a new CompleteOrderPresenter from that view and an
 * OrderApi that must come from another binding.
 */
package app.di;

import app.api.OrderApi;
import app.presenter.OrdersCompletePresenter;
import app.presenter2.CompleteOrderPresenter;
import app.ui.contract.OrdersCompleteView;
import dagger.Module;
import dagger.Provides;

@Module
public class OrdersCompleteModule {
    public OrdersCompleteView view;

    public OrdersCompleteModule(OrdersCompleteView view) {
        this.view = view;
    }

    @Provides
    public OrdersCompleteView getView() {
        return view;
    }

    @Provides
    public OrdersCompletePresenter providePresenter(OrdersCompleteView view,
                                                    OrderApi orderApi){
        return new CompleteOrderPresenter(view, orderApi);
    }
}
