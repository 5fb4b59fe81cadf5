/*
 * Dagger factory for VipService: getInstance returns the shared INSTANCE, and createService and
 * provideService each build a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class VipServiceFactory implements Factory<VipService> {
    public static final VipServiceFactory INSTANCE = new VipServiceFactory();

    public static VipServiceFactory getInstance() {
        return INSTANCE;
    }

    public static VipService createService() {
        return new VipService();
    }

    public static VipService provideService() {
        return new VipService();
    }

    /**
     * Delegates to provideService, so each call produces a new VipService.
     */
    @Override
    public VipService get() {
        return provideService();
    }
}
