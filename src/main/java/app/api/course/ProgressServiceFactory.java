/*
 * Dagger factory for ProgressService: getInstance returns the shared, stateless INSTANCE, while
 * createService and provideService each construct a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class ProgressServiceFactory implements Factory<ProgressService> {
    public static final ProgressServiceFactory INSTANCE = new ProgressServiceFactory();

    public static ProgressServiceFactory getInstance() {
        return INSTANCE;
    }

    public static ProgressService createService() {
        return new ProgressService();
    }

    public static ProgressService provideService() {
        return new ProgressService();
    }

    /**
     * Delegates to provideService, so every call yields a fresh ProgressService.
     */
    @Override
    public ProgressService get() {
        return provideService();
    }
}
