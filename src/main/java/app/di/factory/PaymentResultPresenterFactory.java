/*
 * Produces the MemberView presenter for the Dagger graph from a PaymentResultModule plus providers
 * for PaymentResultView and MembershipService. get() delegates to provideInstance, which resolves
 * both providers and calls proxyProvide. proxyProvide invokes the module's providePresenter and
 * throws a NullPointerException with the given message if the module returns null.
 */
package app.di.factory;

import app.api.course.MembershipService;
import app.presenter.MemberView;
import app.ui.contract.PaymentResultView;

import javax.inject.Provider;

public final class PaymentResultPresenterFactory implements dagger.internal.Factory<MemberView> {
    public final PaymentResultModule module;

    public final Provider<PaymentResultView> viewProvider;

    public final Provider<MembershipService> dependencyProvider;

    public PaymentResultPresenterFactory(PaymentResultModule module, Provider<PaymentResultView> viewProvider, Provider<MembershipService> dependencyProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public MemberView get() {
        return provideInstance(module, viewProvider, dependencyProvider);
    }

    public static PaymentResultPresenterFactory create(PaymentResultModule module, Provider<PaymentResultView> viewProvider, Provider<MembershipService> dependencyProvider) {
        return new PaymentResultPresenterFactory(module, viewProvider, dependencyProvider);
    }

    public static MemberView provideInstance(PaymentResultModule instance, Provider<PaymentResultView> viewProvider, Provider<MembershipService> dependencyProvider) {
        // The providers are queried afresh on each call, so every get() yields a separate
        // presenter built from the values they supply at that moment.
        return proxyProvide(instance, viewProvider.get(), dependencyProvider.get());
    }

    public static MemberView proxyProvide(PaymentResultModule instance, PaymentResultView view, MembershipService dependency) {
        MemberView presenter = instance.providePresenter(view, dependency);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
