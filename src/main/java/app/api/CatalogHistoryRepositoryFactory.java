/*
 * Provides CatalogHistoryRepository to Dagger through one shared, stateless factory object. Every
 * get, createInstance or newInstance call builds a new repository with the no-argument
 * constructor, so no repository instance is cached or shared between callers.
 */
package app.api;

import dagger.internal.Factory;

public final class CatalogHistoryRepositoryFactory implements Factory<CatalogHistoryRepository>
{
    public static final CatalogHistoryRepositoryFactory INSTANCE = new CatalogHistoryRepositoryFactory();

    public static CatalogHistoryRepositoryFactory getInstance()
    {
        return INSTANCE;
    }

    public static CatalogHistoryRepository createInstance()
    {
        return new CatalogHistoryRepository();
    }

    public static CatalogHistoryRepository newInstance()
    {
        return new CatalogHistoryRepository();
    }

    @Override
    public CatalogHistoryRepository get()
    {
        return newInstance();
    }
}
