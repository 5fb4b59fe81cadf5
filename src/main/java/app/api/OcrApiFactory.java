/*
 * Dagger factory for OcrApi: get(), createApi() and provideApi() each return a newly built OcrApi
 * through the shared INSTANCE.
 */
package app.api;

import dagger.internal.Factory;

public final class OcrApiFactory implements Factory<OcrApi> {
    public static final OcrApiFactory INSTANCE = new OcrApiFactory();

    public static OcrApiFactory getInstance() {
        return INSTANCE;
    }

    public static OcrApi provideApi() {
        return new OcrApi();
    }

    public static OcrApi createApi() {
        return new OcrApi();
    }

    @Override
    public OcrApi get() {
        return createApi();
    }
}
