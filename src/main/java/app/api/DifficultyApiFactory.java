/*
 * Dagger factory for DifficultyApi whose get() delegates to createApi(), so each injection
 * receives a new DifficultyApi; provideApi() builds one the same way.
 */
package app.api;

import dagger.internal.Factory;

public final class DifficultyApiFactory implements Factory<DifficultyApi> {
    public static final DifficultyApiFactory INSTANCE = new DifficultyApiFactory();

    public static DifficultyApiFactory getInstance() {
        return INSTANCE;
    }

    public static DifficultyApi provideApi() {
        return new DifficultyApi();
    }

    public static DifficultyApi createApi() {
        return new DifficultyApi();
    }

    @Override
    public DifficultyApi get() {
        return createApi();
    }
}
