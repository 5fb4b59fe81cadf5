package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<Application> {
    public final AppModule2 module;

    public ProvideApplicationFactory(AppModule2 module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideInstance(module);
    }

    public static Application provideInstance(AppModule2 module) {
        return proxyProvideApplication(module);
    }

    public static ProvideApplicationFactory create(AppModule2 module) {
        return new ProvideApplicationFactory(module);
    }

    public static Application proxyProvideApplication(AppModule2 instance) {
        return Preconditions.checkNotNull(
                instance.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
