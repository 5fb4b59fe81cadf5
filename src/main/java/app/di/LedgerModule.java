/*
 * Hands the DialogView given at construction to the injection graph. Each time an OrderStatusView
 * is needed, it builds an OrderPayPresenter from that view and a PaymentService taken from
 * elsewhere in the graph.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.PaymentService;
import app.presenter.OrderStatusView;
import app.presenter2.OrderPayPresenter;
import app.ui.contract.DialogView;

@Module
public class LedgerModule {
    public DialogView ledgerConfig;

    public LedgerModule(DialogView config) {
        ledgerConfig = config;
    }

    @Provides
    public DialogView provideLedgerConfig(){
        return ledgerConfig;
    }

    @Provides
    public OrderStatusView provideLedger(DialogView config,PaymentService service){
        return new OrderPayPresenter(config,service);
    }
}
