/*
 * Dagger factory for KindergartenHistoryService: getInstance returns the shared INSTANCE, while
 * createService and provideService each construct a separate new service object.
 */
package app.api.course;

import dagger.internal.Factory;

public final class KindergartenHistoryServiceFactory implements Factory<KindergartenHistoryService> {
    public static final KindergartenHistoryServiceFactory INSTANCE = new KindergartenHistoryServiceFactory();

    public static KindergartenHistoryServiceFactory getInstance() {
        return INSTANCE;
    }

    public static KindergartenHistoryService createService() {
        return new KindergartenHistoryService();
    }

    public static KindergartenHistoryService provideService() {
        return new KindergartenHistoryService();
    }

    /**
     * Nothing is cached: every get call goes through provideService and builds a new instance.
     */
    @Override
    public KindergartenHistoryService get() {
        return provideService();
    }
}
