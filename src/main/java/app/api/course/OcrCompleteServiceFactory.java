/*
 * Dagger factory for OcrCompleteService: the shared INSTANCE comes from getInstance, while
 * createService and provideService each build a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class OcrCompleteServiceFactory implements Factory<OcrCompleteService> {
    public static final OcrCompleteServiceFactory INSTANCE = new OcrCompleteServiceFactory();

    public static OcrCompleteServiceFactory getInstance() {
        return INSTANCE;
    }

    public static OcrCompleteService createService() {
        return new OcrCompleteService();
    }

    public static OcrCompleteService provideService() {
        return new OcrCompleteService();
    }

    /**
     * Delegates to provideService, so repeated calls return distinct OcrCompleteService objects.
     */
    @Override
    public OcrCompleteService get() {
        return provideService();
    }
}
