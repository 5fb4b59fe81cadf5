/*
 * Dagger Factory that supplies a FriendApi from DataModule.provideValidator; since that method
 * builds a new FriendApi each time, every get returns a fresh object, and a null would raise
 * NullPointerException.
 */
package app.di;

import app.api.FriendApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVFromDataFactory implements Factory<FriendApi> {
    public static ProvideVFromDataFactory create(DataModule module) {
        return new ProvideVFromDataFactory(module);
    }

    public static FriendApi provideProxy(DataModule instance) {
        return ProvideVFromDataFactory.provideChecked(instance);
    }

    public static FriendApi provideChecked(DataModule instance) {
        return Preconditions.checkNotNull(instance.provideValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final DataModule module;

    public ProvideVFromDataFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public FriendApi get() {
        // Delegates through the static path so callers holding only a module can get the same
        // result via provideProxy.
        return provideProxy(module);
    }
}
