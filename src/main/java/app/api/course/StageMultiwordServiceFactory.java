/*
 * Dagger factory for StageMultiwordService: the shared INSTANCE comes from getInstance, while
 * createService and provideService each construct a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class StageMultiwordServiceFactory implements Factory<StageMultiwordService> {
    public static final StageMultiwordServiceFactory INSTANCE = new StageMultiwordServiceFactory();

    public static StageMultiwordServiceFactory getInstance() {
        return INSTANCE;
    }

    public static StageMultiwordService createService() {
        return new StageMultiwordService();
    }

    public static StageMultiwordService provideService() {
        return new StageMultiwordService();
    }

    /**
     * Every get call delegates to provideService and therefore returns a new
     * StageMultiwordService.
     */
    @Override
    public StageMultiwordService get() {
        return provideService();
    }
}
