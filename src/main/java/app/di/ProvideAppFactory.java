/*
 * Dagger factory for ApplicationModule's SdkInitializer binding. get() pulls the Application from
 * its provider, passes it to provideCache, and rejects a null result. The static provideInstance
 * and proxyProvideApp let a component produce the value without holding a factory instance, and
 * create is the constructor in static form.
 */
package app.di;

import android.app.Application;

import app.setup.SdkInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAppFactory implements Factory<SdkInitializer> {
    public final ApplicationModule module;

    /**
     * The provider is stored unresolved; the Application is only fetched when get() or
     * provideInstance runs.
     */
    public final Provider<Application> applicationProvider;

    public ProvideAppFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SdkInitializer get() {
        return provideInstance(module, applicationProvider);
    }

    /**
     * Nothing is cached here: each call fetches the Application again and runs provideCache again.
     */
    public static SdkInitializer provideInstance(ApplicationModule module, Provider<Application> applicationProvider) {
        return proxyProvideApp(module, applicationProvider.get());
    }

    public static ProvideAppFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new ProvideAppFactory(module, applicationProvider);
    }

    /**
     * Proxies {@link ApplicationModule#provideCache(Application)}.
     */
    public static SdkInitializer proxyProvideApp(ApplicationModule instance,
                                                 Application application) {
        // checkNotNull throws a NullPointerException with the message below if provideCache
        // returns null.
        return Preconditions.checkNotNull(
                instance.provideCache(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
