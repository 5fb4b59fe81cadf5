/*
 * Provides LessonRepository to Dagger through one shared, stateless factory. get, createInstance
 * and newInstance all create a new repository with the no-argument constructor, so nothing is
 * reused.
 */
package app.api;

import dagger.internal.Factory;

public final class LessonRepositoryFactory implements Factory<LessonRepository>
{
    public static final LessonRepositoryFactory INSTANCE = new LessonRepositoryFactory();

    public static LessonRepositoryFactory getInstance()
    {
        return INSTANCE;
    }

    public static LessonRepository createInstance()
    {
        return new LessonRepository();
    }

    public static LessonRepository newInstance()
    {
        return new LessonRepository();
    }

    @Override
    public LessonRepository get()
    {
        return newInstance();
    }
}
