/*
 * Dagger factory for EmptyRepository: create() returns the shared stateless INSTANCE, while get(),
 * provideInstance() and emptyRepository() each construct a new EmptyRepository per call.
 */
package app.api;

import dagger.internal.Factory;

public final class EmptyRepositoryProvider
        implements Factory<EmptyRepository> {

    public static final EmptyRepositoryProvider INSTANCE = new EmptyRepositoryProvider();

    public static EmptyRepositoryProvider create() {
        return INSTANCE;
    }

    public static EmptyRepository emptyRepository() {
        return new EmptyRepository();
    }

    public static EmptyRepository provideInstance() {
        return new EmptyRepository();
    }

    @Override
    public EmptyRepository get() {
        return provideInstance();
    }
}
