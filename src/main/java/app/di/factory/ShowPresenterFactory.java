/*
 * Produces the ScaleView presenter for the Dagger graph from a ShowModule and one ShowView
 * provider. get() goes through provideInstance to proxyProvide, which calls the module's
 * providePresenter and throws a NullPointerException with the given message if the result is null.
 */
package app.di.factory;

import app.presenter.ScaleView;
import app.ui.contract.ShowView;

import javax.inject.Provider;

public final class ShowPresenterFactory implements dagger.internal.Factory<ScaleView> {
    public final ShowModule module;

    public final Provider<ShowView> viewProvider;

    public ShowPresenterFactory(ShowModule module, Provider<ShowView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public ScaleView get() {
        return provideInstance(module, viewProvider);
    }

    public static ShowPresenterFactory create(ShowModule module, Provider<ShowView> viewProvider) {
        return new ShowPresenterFactory(module, viewProvider);
    }

    public static ScaleView provideInstance(ShowModule instance, Provider<ShowView> viewProvider) {
        // The view provider is resolved on every call, so each get() builds a new presenter.
        return proxyProvide(instance, viewProvider.get());
    }

    public static ScaleView proxyProvide(ShowModule instance, ShowView view) {
        ScaleView presenter = instance.providePresenter(view);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
