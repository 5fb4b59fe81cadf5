/*
 * Produces the VipBuyView presenter for the Dagger graph from a VipPurchaseModule plus providers
 * for VipPurchaseView and VipService. get() delegates to provideInstance, which resolves both
 * providers and calls proxyProvide. proxyProvide invokes the module's providePresenter and throws
 * a NullPointerException with the given message when the module returns null.
 */
package app.di.factory;

import app.api.course.VipService;
import app.presenter.VipBuyView;
import app.ui.contract.VipPurchaseView;

import javax.inject.Provider;

public final class VipPurchasePresenterFactory implements dagger.internal.Factory<VipBuyView> {
    public final VipPurchaseModule module;

    public final Provider<VipPurchaseView> viewProvider;

    public final Provider<VipService> dependencyProvider;

    public VipPurchasePresenterFactory(VipPurchaseModule module, Provider<VipPurchaseView> viewProvider, Provider<VipService> dependencyProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public VipBuyView get() {
        return provideInstance(module, viewProvider, dependencyProvider);
    }

    public static VipPurchasePresenterFactory create(VipPurchaseModule module, Provider<VipPurchaseView> viewProvider, Provider<VipService> dependencyProvider) {
        return new VipPurchasePresenterFactory(module, viewProvider, dependencyProvider);
    }

    public static VipBuyView provideInstance(VipPurchaseModule instance, Provider<VipPurchaseView> viewProvider, Provider<VipService> dependencyProvider) {
        // The providers are queried on each invocation rather than once, so every get() builds a
        // new presenter from whatever values they supply at that moment.
        return proxyProvide(instance, viewProvider.get(), dependencyProvider.get());
    }

    public static VipBuyView proxyProvide(VipPurchaseModule instance, VipPurchaseView view, VipService dependency) {
        VipBuyView presenter = instance.providePresenter(view, dependency);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
