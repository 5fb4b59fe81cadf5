/*
 * Dagger factory for ExamService: the stateless INSTANCE is shared through getInstance, and both
 * static creators build new services.
 */
package app.api.course;

import dagger.internal.Factory;

public final class ExamServiceFactory implements Factory<ExamService> {
    public static final ExamServiceFactory INSTANCE = new ExamServiceFactory();

    public static ExamServiceFactory getInstance() {
        return INSTANCE;
    }

    public static ExamService createService() {
        return new ExamService();
    }

    public static ExamService provideService() {
        return new ExamService();
    }

    /**
     * Delegates to provideService, so repeated calls never return the same ExamService.
     */
    @Override
    public ExamService get() {
        return provideService();
    }
}
