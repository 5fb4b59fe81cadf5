/*
 * Dagger Factory that gets a FriendApi from PlayModule.provideFriendApi on every get call, through
 * provideProxy and provideChecked, and throws NullPointerException with the message below if the
 * module returns null.
 */
package app.di;

import app.api.FriendApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVFactory implements Factory<FriendApi> {
    public static ProvideVFactory create(PlayModule module) {
        return new ProvideVFactory(module);
    }

    public static FriendApi provideProxy(PlayModule instance) {
        return ProvideVFactory.provideChecked(instance);
    }

    public static FriendApi provideChecked(PlayModule instance) {
        return Preconditions.checkNotNull(instance.provideFriendApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The only state; it is final and set once by the constructor.
     */
    public final PlayModule module;

    public ProvideVFactory(PlayModule module) {
        this.module = module;
    }

    @Override
    public FriendApi get() {
        return provideProxy(module);
    }
}
