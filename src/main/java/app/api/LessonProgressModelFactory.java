/*
 * Dagger factory producing LessonProgressModel through its no-argument constructor. The shared
 * INSTANCE holds no state, and get delegates to newInstance, so every lookup returns a new model.
 */
package app.api;

import dagger.internal.Factory;

public final class LessonProgressModelFactory implements Factory<LessonProgressModel>
{
    public static final LessonProgressModelFactory INSTANCE = new LessonProgressModelFactory();

    public static LessonProgressModelFactory getInstance()
    {
        return INSTANCE;
    }

    public static LessonProgressModel createInstance()
    {
        return new LessonProgressModel();
    }

    public static LessonProgressModel newInstance()
    {
        return new LessonProgressModel();
    }

    @Override
    public LessonProgressModel get()
    {
        return newInstance();
    }
}
