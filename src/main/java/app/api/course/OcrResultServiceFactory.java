/*
 * Dagger factory for OcrResultService: the stateless INSTANCE is shared through getInstance, and
 * createService and provideService each construct a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class OcrResultServiceFactory implements Factory<OcrResultService> {
    public static final OcrResultServiceFactory INSTANCE = new OcrResultServiceFactory();

    public static OcrResultServiceFactory getInstance() {
        return INSTANCE;
    }

    public static OcrResultService createService() {
        return new OcrResultService();
    }

    public static OcrResultService provideService() {
        return new OcrResultService();
    }

    /**
     * Delegates to provideService, so no OcrResultService is reused across calls.
     */
    @Override
    public OcrResultService get() {
        return provideService();
    }
}
