/*
 * Dagger Factory for EMChatUserManager that defers to DataModule.provideRepo on each get, so the
 * object returned is whatever EMChatUserManager.getInstance yields at that call; a null result
 * raises NullPointerException with the message below.
 */
package app.di;

import app.config.EMChatUserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepoFactory implements Factory<EMChatUserManager> {
    public static ProvideRepoFactory create(DataModule module) {
        return new ProvideRepoFactory(module);
    }

    /**
     * Static entry point usable without a factory instance.
     */
    public static EMChatUserManager provideProxy(DataModule instance) {
        return ProvideRepoFactory.provideChecked(instance);
    }

    public static EMChatUserManager provideChecked(DataModule instance) {
        return Preconditions.checkNotNull(instance.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final DataModule module;

    public ProvideRepoFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public EMChatUserManager get() {
        return provideProxy(module);
    }
}
