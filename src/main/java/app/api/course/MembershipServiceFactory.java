/*
 * Dagger factory for MembershipService: getInstance returns the shared INSTANCE, while
 * createService and provideService each build a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class MembershipServiceFactory implements Factory<MembershipService> {
    public static final MembershipServiceFactory INSTANCE = new MembershipServiceFactory();

    public static MembershipServiceFactory getInstance() {
        return INSTANCE;
    }

    public static MembershipService createService() {
        return new MembershipService();
    }

    public static MembershipService provideService() {
        return new MembershipService();
    }

    /**
     * Delegates to provideService, so every get call produces a new MembershipService.
     */
    @Override
    public MembershipService get() {
        return provideService();
    }
}
