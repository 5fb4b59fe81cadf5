package app.api;

/**
 * Singleton provider. Each get() returns a new TodayTaskRepository. Its constructor is empty, so
 * instances are interchangeable.
 */
public final class TodayTaskRepositoryProvider implements dagger.internal.Factory<TodayTaskRepository> {
    public static final TodayTaskRepositoryProvider INSTANCE = new TodayTaskRepositoryProvider();

    public static TodayTaskRepositoryProvider getInstance() {
        return INSTANCE;
    }

    public static TodayTaskRepository newTodayTaskRepository() {
        return new TodayTaskRepository();
    }

    public static TodayTaskRepository createTodayTaskRepository() {
        return new TodayTaskRepository();
    }

    @Override
    public TodayTaskRepository get() {
        return createTodayTaskRepository();
    }
}
