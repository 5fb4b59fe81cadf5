/*
 * Dagger factory for OcrObjectiveService: getInstance returns the shared INSTANCE, and
 * createService and provideService each construct a new, separate service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class OcrObjectiveServiceFactory implements Factory<OcrObjectiveService> {
    public static final OcrObjectiveServiceFactory INSTANCE = new OcrObjectiveServiceFactory();

    public static OcrObjectiveServiceFactory getInstance() {
        return INSTANCE;
    }

    public static OcrObjectiveService createService() {
        return new OcrObjectiveService();
    }

    public static OcrObjectiveService provideService() {
        return new OcrObjectiveService();
    }

    /**
     * Every get call delegates to provideService and therefore yields a new OcrObjectiveService.
     */
    @Override
    public OcrObjectiveService get() {
        return provideService();
    }
}
