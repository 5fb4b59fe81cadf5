/*
 * Supplies CoinChangeCourseRepository instances to Dagger from a single shared factory. The
 * factory keeps no state, and get simply delegates to newInstance, so every request yields a newly
 * constructed repository.
 */
package app.api;

import dagger.internal.Factory;

public final class CoinChangeCourseRepositoryFactory implements Factory<CoinChangeCourseRepository>
{
    public static final CoinChangeCourseRepositoryFactory INSTANCE = new CoinChangeCourseRepositoryFactory();

    public static CoinChangeCourseRepositoryFactory getInstance()
    {
        return INSTANCE;
    }

    public static CoinChangeCourseRepository createInstance()
    {
        return new CoinChangeCourseRepository();
    }

    public static CoinChangeCourseRepository newInstance()
    {
        return new CoinChangeCourseRepository();
    }

    @Override
    public CoinChangeCourseRepository get()
    {
        return newInstance();
    }
}
