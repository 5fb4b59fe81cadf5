/*
 * A Dagger factory for FamousClassRepository. A single shared INSTANCE is exposed, while
 * newFamousClassRepository, createFamousClassRepository and get() each return a new repository
 * without caching one.
 */
package app.api;

public final class FamousClassRepositoryProvider implements dagger.internal.Factory<FamousClassRepository> {
    public static final FamousClassRepositoryProvider INSTANCE = new FamousClassRepositoryProvider();

    public static FamousClassRepositoryProvider getInstance() {
        return INSTANCE;
    }

    public static FamousClassRepository newFamousClassRepository() {
        return new FamousClassRepository();
    }

    public static FamousClassRepository createFamousClassRepository() {
        return new FamousClassRepository();
    }

    @Override
    public FamousClassRepository get() {
        // Delegates to createFamousClassRepository, so every injection gets its own repository.
        return createFamousClassRepository();
    }
}
