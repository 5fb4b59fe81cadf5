/*
 * Dagger factory for OralEnglishApi: create() returns the shared stateless INSTANCE, while get(),
 * provideInstance() and oralEnglishApi() each construct a new OralEnglishApi per call.
 */
package app.api;

import dagger.internal.Factory;

public final class OralEnglishApiProvider
        implements Factory<OralEnglishApi> {

    public static final OralEnglishApiProvider INSTANCE = new OralEnglishApiProvider();

    public static OralEnglishApiProvider create() {
        return INSTANCE;
    }

    public static OralEnglishApi oralEnglishApi() {
        return new OralEnglishApi();
    }

    public static OralEnglishApi provideInstance() {
        return new OralEnglishApi();
    }

    @Override
    public OralEnglishApi get() {
        return provideInstance();
    }
}
