/*
 * Dagger factory for CourseService: getInstance hands out the shared INSTANCE, and createService
 * and provideService each build a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class CourseServiceFactory implements Factory<CourseService> {
    public static final CourseServiceFactory INSTANCE = new CourseServiceFactory();

    public static CourseServiceFactory getInstance() {
        return INSTANCE;
    }

    public static CourseService createService() {
        return new CourseService();
    }

    public static CourseService provideService() {
        return new CourseService();
    }

    /**
     * There is no caching, because every get call delegates to provideService and returns a new
     * object.
     */
    @Override
    public CourseService get() {
        return provideService();
    }
}
