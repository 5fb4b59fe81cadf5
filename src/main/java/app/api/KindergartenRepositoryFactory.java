/*
 * Hands KindergartenRepository instances to Dagger. One shared factory object exists, but it
 * caches nothing: get calls newInstance, which, like createInstance, always constructs a new
 * repository.
 */
package app.api;

import dagger.internal.Factory;

public final class KindergartenRepositoryFactory implements Factory<KindergartenRepository>
{
    public static final KindergartenRepositoryFactory INSTANCE = new KindergartenRepositoryFactory();

    public static KindergartenRepositoryFactory getInstance()
    {
        return INSTANCE;
    }

    public static KindergartenRepository createInstance()
    {
        return new KindergartenRepository();
    }

    public static KindergartenRepository newInstance()
    {
        return new KindergartenRepository();
    }

    @Override
    public KindergartenRepository get()
    {
        return newInstance();
    }
}
