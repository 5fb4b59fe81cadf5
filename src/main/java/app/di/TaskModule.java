/*
 * Dagger module that exposes the PayPlatformView passed to its constructor. It builds a
 * WxPayPresenter, bound as PayView, from that view and a PayPlatformService supplied by the graph.
 */
package app.di;

import dagger.Provides;

import app.api.PayPlatformService;
import app.presenter.PayView;
import app.presenter2.WxPayPresenter;
import app.ui.contract.PayPlatformView;

@dagger.Module
public class TaskModule {
    public PayPlatformView payPlatformView;

    public TaskModule(PayPlatformView payPlatformView) {
        this.payPlatformView = payPlatformView;
    }

    @Provides
    public PayPlatformView providePayPlatformView() {
        return payPlatformView;
    }

    /**
     * Unscoped, so every injection gets its own presenter.
     */
    @Provides
    public PayView providePayView(PayPlatformView payPlatformView, PayPlatformService payPlatformService) {
        return new WxPayPresenter(payPlatformView, payPlatformService);
    }
}
