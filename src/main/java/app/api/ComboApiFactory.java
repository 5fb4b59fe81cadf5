/*
 * Dagger factory for ComboApi; INSTANCE is shared, but get(), provideApi() and createApi() each
 * build a new ComboApi rather than reusing one.
 */
package app.api;

import dagger.internal.Factory;

public final class ComboApiFactory implements Factory<ComboApi> {
    public static final ComboApiFactory INSTANCE = new ComboApiFactory();

    public static ComboApiFactory getInstance() {
        return INSTANCE;
    }

    public static ComboApi provideApi() {
        return new ComboApi();
    }

    public static ComboApi createApi() {
        return new ComboApi();
    }

    @Override
    public ComboApi get() {
        return createApi();
    }
}
