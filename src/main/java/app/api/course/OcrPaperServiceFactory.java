/*
 * Dagger factory for OcrPaperService: getInstance returns the shared INSTANCE, while createService
 * and provideService each make a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class OcrPaperServiceFactory implements Factory<OcrPaperService> {
    public static final OcrPaperServiceFactory INSTANCE = new OcrPaperServiceFactory();

    public static OcrPaperServiceFactory getInstance() {
        return INSTANCE;
    }

    public static OcrPaperService createService() {
        return new OcrPaperService();
    }

    public static OcrPaperService provideService() {
        return new OcrPaperService();
    }

    /**
     * Goes through provideService, so each call builds a new OcrPaperService.
     */
    @Override
    public OcrPaperService get() {
        return provideService();
    }
}
