/*
 * Dagger Factory for UpdateCallback from ActivityModule.provideZa. get pulls an UpdateView and an
 * AssetApi from the two providers, view first, and passes them with the module to provideChecked,
 * which returns the presenter or throws NullPointerException on null.
 */
package app.di;

import javax.inject.Provider;

import app.api.AssetApi;
import app.presenter.UpdateCallback;
import app.ui.contract.UpdateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideZaFactory implements Factory<UpdateCallback> {
    public static ProvideZaFactory create(ActivityModule module, Provider<UpdateView> updateViewProvider, Provider<AssetApi> assetApiProvider) {
        return new ProvideZaFactory(module, updateViewProvider, assetApiProvider);
    }

    public static UpdateCallback provideChecked(ActivityModule instance, UpdateView view, AssetApi api) {
        return Preconditions.checkNotNull(instance.provideZa(view, api), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UpdateCallback provideProxy(ActivityModule instance, Provider<UpdateView> updateViewProvider, Provider<AssetApi> assetApiProvider) {
        // With ActivityModule as shown, provideZa always returns a new VersionPresenter, so each
        // get yields a distinct callback even when the view provider returns the same view.
        return ProvideZaFactory.provideChecked(instance, updateViewProvider.get(), assetApiProvider.get());
    }

    public final ActivityModule module;
    public final Provider<UpdateView> updateViewProvider;
    /**
     * Read on every get; never cached here.
     */
    public final Provider<AssetApi> assetApiProvider;

    public ProvideZaFactory(ActivityModule module, Provider<UpdateView> updateViewProvider, Provider<AssetApi> assetApiProvider) {
        this.module = module;
        this.updateViewProvider = updateViewProvider;
        this.assetApiProvider = assetApiProvider;
    }

    @Override
    public UpdateCallback get() {
        return ProvideZaFactory.provideProxy(module, updateViewProvider, assetApiProvider);
    }
}
