/*
 * Builds an OrderStatusView through LedgerModule.provideLedger, feeding it a DialogView and a
 * PaymentService drawn from providers at call time. Each get() resolves both providers and asks
 * the module anew, so two calls give whatever two separate module calls return. A null from the
 * module becomes a NullPointerException with the non-@Nullable message.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.PaymentService;
import app.presenter.OrderStatusView;
import app.ui.contract.DialogView;

public final class OrderStatusViewProvisionFactory implements Factory<OrderStatusView> {
    public final LedgerModule module;
    public final Provider<DialogView> dialogViewProvider;
    public final Provider<PaymentService> paymentServiceProvider;

    public OrderStatusViewProvisionFactory(LedgerModule module, Provider<DialogView> dialogViewProvider, Provider<PaymentService> paymentServiceProvider) {
        this.module = module;
        this.dialogViewProvider = dialogViewProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    public static OrderStatusViewProvisionFactory create(LedgerModule module, Provider<DialogView> dialogViewProvider, Provider<PaymentService> paymentServiceProvider) {
        return new OrderStatusViewProvisionFactory(module, dialogViewProvider, paymentServiceProvider);
    }

    /**
     * The DialogView provider is queried before the PaymentService provider, because Java
     * evaluates arguments left to right.
     */
    public static OrderStatusView provideOrderStatusView(LedgerModule module, Provider<DialogView> dialogViewProvider, Provider<PaymentService> paymentServiceProvider) {
        return provideCheckedOrderStatusView(module, dialogViewProvider.get(), paymentServiceProvider.get());
    }

    /**
     * Accepts resolved values directly, for callers that already hold a DialogView and a
     * PaymentService. Neither argument is checked for null here.
     */
    public static OrderStatusView provideCheckedOrderStatusView(LedgerModule module, DialogView dialogView, PaymentService paymentService) {
        OrderStatusView orderStatusView = module.provideLedger(dialogView, paymentService);
        Preconditions.checkNotNull(orderStatusView, "Cannot return null from a non-@Nullable @Provides method");
        return orderStatusView;
    }

    @Override
    public OrderStatusView get() {
        return provideOrderStatusView(this.module, this.dialogViewProvider, this.paymentServiceProvider);
    }
}
