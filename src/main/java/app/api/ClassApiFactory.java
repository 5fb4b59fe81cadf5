/*
 * Dagger factory for ClassApi that never caches: get(), provideApi() and createApi() each return a
 * newly constructed ClassApi, reached through the shared INSTANCE.
 */
package app.api;

import dagger.internal.Factory;

public final class ClassApiFactory implements Factory<ClassApi> {
    public static final ClassApiFactory INSTANCE = new ClassApiFactory();

    public static ClassApiFactory getInstance() {
        return INSTANCE;
    }

    public static ClassApi provideApi() {
        return new ClassApi();
    }

    public static ClassApi createApi() {
        return new ClassApi();
    }

    @Override
    public ClassApi get() {
        return createApi();
    }
}
