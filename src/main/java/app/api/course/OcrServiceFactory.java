/*
 * Dagger factory for OcrService: getInstance returns the shared INSTANCE, and both static creators
 * build new services.
 */
package app.api.course;

import dagger.internal.Factory;

public final class OcrServiceFactory implements Factory<OcrService> {
    public static final OcrServiceFactory INSTANCE = new OcrServiceFactory();

    public static OcrServiceFactory getInstance() {
        return INSTANCE;
    }

    public static OcrService createService() {
        return new OcrService();
    }

    public static OcrService provideService() {
        return new OcrService();
    }

    /**
     * Each get call goes through provideService and returns a new OcrService.
     */
    @Override
    public OcrService get() {
        return provideService();
    }
}
