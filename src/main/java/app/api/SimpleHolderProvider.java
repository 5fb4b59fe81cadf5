/*
 * A Dagger factory for SimpleHolder. A single shared INSTANCE is exposed, and each get() call
 * builds a new SimpleHolder through createSimpleHolder.
 */
package app.api;

public final class SimpleHolderProvider implements dagger.internal.Factory<SimpleHolder> {
    public static final SimpleHolderProvider INSTANCE = new SimpleHolderProvider();

    public static SimpleHolderProvider getInstance() {
        return INSTANCE;
    }

    public static SimpleHolder newSimpleHolder() {
        return new SimpleHolder();
    }

    public static SimpleHolder createSimpleHolder() {
        return new SimpleHolder();
    }

    @Override
    public SimpleHolder get() {
        // Nothing is cached, so two injections give two separate holders.
        return createSimpleHolder();
    }
}
