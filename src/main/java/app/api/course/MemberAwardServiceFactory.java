/*
 * Dagger factory for MemberAwardService: the stateless INSTANCE is shared through getInstance, and
 * createService and provideService each construct a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class MemberAwardServiceFactory implements Factory<MemberAwardService> {
    public static final MemberAwardServiceFactory INSTANCE = new MemberAwardServiceFactory();

    public static MemberAwardServiceFactory getInstance() {
        return INSTANCE;
    }

    public static MemberAwardService createService() {
        return new MemberAwardService();
    }

    public static MemberAwardService provideService() {
        return new MemberAwardService();
    }

    /**
     * Every call delegates to provideService, so no MemberAwardService is reused.
     */
    @Override
    public MemberAwardService get() {
        return provideService();
    }
}
