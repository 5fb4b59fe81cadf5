/*
 * Dagger factory for ShareApi3: create() returns the shared stateless INSTANCE, while get(),
 * provideInstance() and shareApi() each build a new ShareApi3.
 */
package app.api;

import dagger.internal.Factory;

public final class ShareApiProvider
        implements Factory<ShareApi3> {

    public static final ShareApiProvider INSTANCE = new ShareApiProvider();

    public static ShareApiProvider create() {
        return INSTANCE;
    }

    public static ShareApi3 shareApi() {
        return new ShareApi3();
    }

    public static ShareApi3 provideInstance() {
        return new ShareApi3();
    }

    @Override
    public ShareApi3 get() {
        return provideInstance();
    }
}
