/*
 * Dagger Factory that asks ActivityModule.provideQa for an AssetApi on every get and throws
 * NullPointerException if it returns null; since provideQa constructs a new AssetApi, each get
 * yields a distinct object.
 */
package app.di;

import app.api.AssetApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQaFactory implements Factory<AssetApi> {
    public static ProvideQaFactory create(ActivityModule module) {
        return new ProvideQaFactory(module);
    }

    public static AssetApi provideProxy(ActivityModule instance) {
        return ProvideQaFactory.provideChecked(instance);
    }

    public static AssetApi provideChecked(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideQa(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final ActivityModule module;

    public ProvideQaFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AssetApi get() {
        // Goes through the static provideProxy so instance and static callers share one path.
        return provideProxy(module);
    }
}
