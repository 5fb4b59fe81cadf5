/*
 * Dagger factory for ShareApi2; INSTANCE is shared, and get(), provideApi() and createApi() each
 * construct a new ShareApi2.
 */
package app.api;

import dagger.internal.Factory;

public final class ShareApi2Factory implements Factory<ShareApi2> {
    public static final ShareApi2Factory INSTANCE = new ShareApi2Factory();

    public static ShareApi2Factory getInstance() {
        return INSTANCE;
    }

    public static ShareApi2 provideApi() {
        return new ShareApi2();
    }

    public static ShareApi2 createApi() {
        return new ShareApi2();
    }

    @Override
    public ShareApi2 get() {
        return createApi();
    }
}
