/*
 * A Dagger factory for DerivedHolder. A single shared INSTANCE is exposed, and each get() call
 * builds a new holder through createDerived.
 */
package app.api;

public final class DerivedProvider implements dagger.internal.Factory<DerivedHolder> {
    public static final DerivedProvider INSTANCE = new DerivedProvider();

    public static DerivedProvider getInstance() {
        return INSTANCE;
    }

    public static DerivedHolder newDerived() {
        return new DerivedHolder();
    }

    public static DerivedHolder createDerived() {
        return new DerivedHolder();
    }

    @Override
    public DerivedHolder get() {
        // No instance is kept, so every injection receives a separate DerivedHolder.
        return createDerived();
    }
}
