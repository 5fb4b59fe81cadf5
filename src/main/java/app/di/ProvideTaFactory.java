/*
 * Dagger Factory for ToggleView: each get returns ServiceModule.provideServiceInstance, which is
 * the ToggleView stored in that module, and throws NullPointerException with the message below if
 * it is null.
 */
package app.di;

import app.ui.contract.ToggleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTaFactory implements Factory<ToggleView> {
    public static ProvideTaFactory create(ServiceModule module) {
        return new ProvideTaFactory(module);
    }

    public static ToggleView provideProxy(ServiceModule instance) {
        return ProvideTaFactory.provideChecked(instance);
    }

    public static ToggleView provideChecked(ServiceModule instance) {
        // So a ServiceModule built with a null ToggleView fails here instead of injecting null.
        return Preconditions.checkNotNull(instance.provideServiceInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final ServiceModule module;

    public ProvideTaFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public ToggleView get() {
        return provideProxy(module);
    }
}
