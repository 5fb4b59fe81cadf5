package app.api;

/**
 * Dagger factory for RankLimitApiLite. get delegates to provide, and provide and newInstance each
 * make a new instance. INSTANCE is the one shared factory returned by getInstance.
 */
public final class RankLimitApiLiteFactory implements dagger.internal.Factory<RankLimitApiLite> {
    @Override
    public RankLimitApiLite get() {
        return provide();
    }

    public static RankLimitApiLite provide() {
        return new RankLimitApiLite();
    }

    public static RankLimitApiLiteFactory getInstance() {
        return INSTANCE;
    }

    public static final RankLimitApiLiteFactory INSTANCE = new RankLimitApiLiteFactory();

    public static RankLimitApiLite newInstance() {
        return new RankLimitApiLite();
    }
}
