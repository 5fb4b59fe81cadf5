/*
 * Dagger factory for EmptyApi; get() goes through createApi(), and both it and provideApi() return
 * a fresh EmptyApi on each call.
 */
package app.api;

import dagger.internal.Factory;

public final class EmptyApiFactory implements Factory<EmptyApi> {
    public static final EmptyApiFactory INSTANCE = new EmptyApiFactory();

    public static EmptyApiFactory getInstance() {
        return INSTANCE;
    }

    public static EmptyApi provideApi() {
        return new EmptyApi();
    }

    public static EmptyApi createApi() {
        return new EmptyApi();
    }

    @Override
    public EmptyApi get() {
        return createApi();
    }
}
