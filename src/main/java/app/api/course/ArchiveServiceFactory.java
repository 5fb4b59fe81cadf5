/*
 * Dagger factory for ArchiveService: getInstance returns the shared, stateless INSTANCE, while
 * createService and provideService each construct a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class ArchiveServiceFactory implements Factory<ArchiveService> {
    public static final ArchiveServiceFactory INSTANCE = new ArchiveServiceFactory();

    public static ArchiveServiceFactory getInstance() {
        return INSTANCE;
    }

    public static ArchiveService createService() {
        return new ArchiveService();
    }

    public static ArchiveService provideService() {
        return new ArchiveService();
    }

    /**
     * Goes through provideService, so each call yields a fresh ArchiveService and nothing is
     * cached.
     */
    @Override
    public ArchiveService get() {
        return provideService();
    }
}
