package app.di;

import cn.selvonia.commons.tools.PreferenceU;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferenceFactory implements Factory<PreferenceU> {
    public final AppModule2 module;

    public ProvidePreferenceFactory(AppModule2 module) {
        this.module = module;
    }

    @Override
    public PreferenceU get() {
        return provideInstance(module);
    }

    public static PreferenceU provideInstance(AppModule2 module) {
        return proxyProvidePreferences(module);
    }

    public static ProvidePreferenceFactory create(AppModule2 module) {
        return new ProvidePreferenceFactory(module);
    }

    public static PreferenceU proxyProvidePreferences(AppModule2 instance) {
        return Preconditions.checkNotNull(
                instance.providePreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
