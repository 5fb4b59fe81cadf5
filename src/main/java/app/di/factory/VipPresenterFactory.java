/*
 * Produces the VipAwardView presenter for the Dagger graph. get() hands the VipModule and both
 * providers to provideInstance, which resolves one VipView2 and one VipService and passes them to
 * proxyProvide. proxyProvide calls the module's providePresenter and throws a NullPointerException
 * with the given message if it returns null.
 */
package app.di.factory;

import app.api.course.VipService;
import app.presenter.VipAwardView;
import app.ui.contract.VipView2;

import javax.inject.Provider;

public final class VipPresenterFactory implements dagger.internal.Factory<VipAwardView> {
    public final VipModule module;

    public final Provider<VipView2> viewProvider;

    public final Provider<VipService> dependencyProvider;

    public VipPresenterFactory(VipModule module, Provider<VipView2> viewProvider, Provider<VipService> dependencyProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public VipAwardView get() {
        return provideInstance(module, viewProvider, dependencyProvider);
    }

    public static VipPresenterFactory create(VipModule module, Provider<VipView2> viewProvider, Provider<VipService> dependencyProvider) {
        return new VipPresenterFactory(module, viewProvider, dependencyProvider);
    }

    public static VipAwardView provideInstance(VipModule instance, Provider<VipView2> viewProvider, Provider<VipService> dependencyProvider) {
        // Both providers are resolved on every call, so each get() creates a separate presenter.
        return proxyProvide(instance, viewProvider.get(), dependencyProvider.get());
    }

    public static VipAwardView proxyProvide(VipModule instance, VipView2 view, VipService dependency) {
        VipAwardView presenter = instance.providePresenter(view, dependency);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
