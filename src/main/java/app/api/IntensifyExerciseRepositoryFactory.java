/*
 * Dagger factory for IntensifyExerciseRepository. The static INSTANCE is shared and stateless, and
 * get, createInstance and newInstance each construct a separate repository, so callers never
 * receive the same repository object twice.
 */
package app.api;

import dagger.internal.Factory;

public final class IntensifyExerciseRepositoryFactory implements Factory<IntensifyExerciseRepository>
{
    public static final IntensifyExerciseRepositoryFactory INSTANCE = new IntensifyExerciseRepositoryFactory();

    public static IntensifyExerciseRepositoryFactory getInstance()
    {
        return INSTANCE;
    }

    public static IntensifyExerciseRepository createInstance()
    {
        return new IntensifyExerciseRepository();
    }

    public static IntensifyExerciseRepository newInstance()
    {
        return new IntensifyExerciseRepository();
    }

    @Override
    public IntensifyExerciseRepository get()
    {
        return newInstance();
    }
}
