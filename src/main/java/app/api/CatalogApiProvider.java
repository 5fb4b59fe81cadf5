/*
 * Dagger factory for CatalogApi: create() returns the one shared, stateless INSTANCE, while get(),
 * provideInstance() and catalogApi() each construct a new CatalogApi on every call.
 */
package app.api;

import dagger.internal.Factory;

public final class CatalogApiProvider
        implements Factory<CatalogApi> {

    public static final CatalogApiProvider INSTANCE = new CatalogApiProvider();

    public static CatalogApiProvider create() {
        return INSTANCE;
    }

    public static CatalogApi catalogApi() {
        return new CatalogApi();
    }

    public static CatalogApi provideInstance() {
        return new CatalogApi();
    }

    @Override
    public CatalogApi get() {
        return provideInstance();
    }
}
