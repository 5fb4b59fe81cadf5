package app.api;

import h.a.e_2;

/**
 * create() always returns the shared INSTANCE, but every other method builds a new EmptyModel.
 */
public final class EmptyModelProvider
        implements e_2<EmptyModel> {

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
