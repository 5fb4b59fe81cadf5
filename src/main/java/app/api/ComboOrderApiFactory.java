/*
 * Dagger factory for ComboOrderApi: the static INSTANCE is the shared factory, and every call to
 * get(), provideApi() or createApi() constructs a separate ComboOrderApi.
 */
package app.api;

import dagger.internal.Factory;

public final class ComboOrderApiFactory implements Factory<ComboOrderApi> {
    public static final ComboOrderApiFactory INSTANCE = new ComboOrderApiFactory();

    public static ComboOrderApiFactory getInstance() {
        return INSTANCE;
    }

    public static ComboOrderApi provideApi() {
        return new ComboOrderApi();
    }

    public static ComboOrderApi createApi() {
        return new ComboOrderApi();
    }

    @Override
    public ComboOrderApi get() {
        return createApi();
    }
}
