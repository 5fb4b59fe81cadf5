/*
 * Dagger factory for EmptyService: create() returns the shared stateless INSTANCE, while get(),
 * provideInstance() and emptyService() each construct a new EmptyService per call.
 */
package app.api;

import dagger.internal.Factory;

public final class EmptyServiceProvider
        implements Factory<EmptyService> {

    public static final EmptyServiceProvider INSTANCE = new EmptyServiceProvider();

    public static EmptyServiceProvider create() {
        return INSTANCE;
    }

    public static EmptyService emptyService() {
        return new EmptyService();
    }

    public static EmptyService provideInstance() {
        return new EmptyService();
    }

    @Override
    public EmptyService get() {
        return provideInstance();
    }
}
