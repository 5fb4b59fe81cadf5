/*
 * Dagger factory for MicroLessonService: getInstance returns the shared, stateless INSTANCE, and
 * createService and provideService each construct a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class MicroLessonServiceFactory implements Factory<MicroLessonService> {
    public static final MicroLessonServiceFactory INSTANCE = new MicroLessonServiceFactory();

    public static MicroLessonServiceFactory getInstance() {
        return INSTANCE;
    }

    public static MicroLessonService createService() {
        return new MicroLessonService();
    }

    public static MicroLessonService provideService() {
        return new MicroLessonService();
    }

    /**
     * No instance is cached, because each get call goes through provideService.
     */
    @Override
    public MicroLessonService get() {
        return provideService();
    }
}
