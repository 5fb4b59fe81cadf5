package app.api;

/**
 * Dagger factory producing TodayTaskService. get delegates to provide, and provide and newInstance
 * each construct a new TodayTaskService. getInstance returns the shared INSTANCE.
 */
public final class RankApiFactory implements dagger.internal.Factory<TodayTaskService> {
    @Override
    public TodayTaskService get() {
        return provide();
    }

    public static TodayTaskService provide() {
        return new TodayTaskService();
    }

    public static RankApiFactory getInstance() {
        return INSTANCE;
    }

    public static final RankApiFactory INSTANCE = new RankApiFactory();

    public static TodayTaskService newInstance() {
        return new TodayTaskService();
    }
}
