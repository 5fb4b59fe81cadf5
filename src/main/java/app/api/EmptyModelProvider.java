/*
 * Dagger factory for EmptyModel: create() returns the shared stateless INSTANCE, while get(),
 * provideInstance() and emptyModel() each construct a new EmptyModel.
 */
package app.api;

import dagger.internal.Factory;

public final class EmptyModelProvider
        implements Factory<EmptyModel> {

    public static final EmptyModelProvider INSTANCE = new EmptyModelProvider();

    public static EmptyModelProvider create() {
        return INSTANCE;
    }

    public static EmptyModel emptyModel() {
        return new EmptyModel();
    }

    public static EmptyModel provideInstance() {
        return new EmptyModel();
    }

    @Override
    public EmptyModel get() {
        return provideInstance();
    }
}
