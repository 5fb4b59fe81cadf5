package app.api;

/**
 * Dagger factory for RankLimitApi. get, provide and newInstance each build a new RankLimitApi, and
 * getInstance returns the single static INSTANCE.
 */
public final class RankLimitApiFactory implements dagger.internal.Factory<RankLimitApi> {
    @Override
    public RankLimitApi get() {
        return provide();
    }

    public static RankLimitApi provide() {
        return new RankLimitApi();
    }

    public static RankLimitApiFactory getInstance() {
        return INSTANCE;
    }

    public static final RankLimitApiFactory INSTANCE = new RankLimitApiFactory();

    public static RankLimitApi newInstance() {
        return new RankLimitApi();
    }
}
