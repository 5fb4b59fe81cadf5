package app.di;

import javax.inject.Provider;

import app.api.AssetApi;
import app.presenter.UpdateCallback;
import app.ui.contract.UpdateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds an UpdateCallback from ActivityModule. Nothing is cached, so every get() asks both
 * providers and the module again.
 */
public final class ProvideZaFactory implements Factory<UpdateCallback> {
    public static ProvideZaFactory create(ActivityModule module, Provider<UpdateView> v, Provider<AssetApi> a) {
        return new ProvideZaFactory(module, v, a);
    }

    public static UpdateCallback provideChecked(ActivityModule instance, UpdateView view, AssetApi api) {
        // A null from provideZa throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideZa(view, api), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UpdateCallback provideProxy(ActivityModule instance, Provider<UpdateView> v, Provider<AssetApi> a) {
        // Pulls the view and the api from their providers at call time, in argument order.
        return ProvideZaFactory.provideChecked(instance, v.get(), a.get());
    }

    public final ActivityModule module;
    public final Provider<UpdateView> updateViewProvider;
    public final Provider<AssetApi> assetApiProvider;

    public ProvideZaFactory(ActivityModule module, Provider<UpdateView> v, Provider<AssetApi> a) {
        this.module = module;
        this.updateViewProvider = v;
        this.assetApiProvider = a;
    }

    @Override
    public UpdateCallback get() {
        return ProvideZaFactory.provideProxy(module, updateViewProvider, assetApiProvider);
    }
}
