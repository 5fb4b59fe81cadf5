package app.api;

/**
 * Dagger factory for ScoreRankApi. get, provide and newInstance each return a fresh ScoreRankApi,
 * while getInstance returns the shared INSTANCE.
 */
public final class ScoreRankApiFactory implements dagger.internal.Factory<ScoreRankApi> {
    @Override
    public ScoreRankApi get() {
        return provide();
    }

    public static ScoreRankApi provide() {
        return new ScoreRankApi();
    }

    public static ScoreRankApiFactory getInstance() {
        return INSTANCE;
    }

    public static final ScoreRankApiFactory INSTANCE = new ScoreRankApiFactory();

    public static ScoreRankApi newInstance() {
        return new ScoreRankApi();
    }
}
