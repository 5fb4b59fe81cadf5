/*
 * Supplies the PaymentResultView held by a PaymentResultModule to the Dagger graph. get() runs
 * provideInstance and then proxyProvide, which fetches the module's view and throws a
 * NullPointerException with the given message if it is null. Repeated calls return the same view
 * unless the module's public field is reassigned.
 */
package app.di.factory;

import app.ui.contract.PaymentResultView;

public final class PaymentResultViewFactory implements dagger.internal.Factory<PaymentResultView> {
    public final PaymentResultModule module;

    public PaymentResultViewFactory(PaymentResultModule module) {
        this.module = module;
    }

    @Override
    public PaymentResultView get() {
        return provideInstance(module);
    }

    public static PaymentResultViewFactory create(PaymentResultModule module) {
        return new PaymentResultViewFactory(module);
    }

    public static PaymentResultView provideInstance(PaymentResultModule instance) {
        return proxyProvide(instance);
    }

    public static PaymentResultView proxyProvide(PaymentResultModule instance) {
        PaymentResultView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
