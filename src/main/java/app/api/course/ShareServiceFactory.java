/*
 * Dagger factory for ShareService: getInstance returns the shared INSTANCE, and createService and
 * provideService each build a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class ShareServiceFactory implements Factory<ShareService> {
    public static final ShareServiceFactory INSTANCE = new ShareServiceFactory();

    public static ShareServiceFactory getInstance() {
        return INSTANCE;
    }

    public static ShareService createService() {
        return new ShareService();
    }

    public static ShareService provideService() {
        return new ShareService();
    }

    /**
     * Goes through provideService, so no ShareService instance is cached.
     */
    @Override
    public ShareService get() {
        return provideService();
    }
}
