/*
 * Dagger factory for AchievementApi. get, provide and newInstance each build a new instance, while
 * INSTANCE is the one shared factory that getInstance returns.
 */
package app.api;

public final class AchievementApiFactory implements dagger.internal.Factory<AchievementApi> {
    @Override
    public AchievementApi get() {
        return provide();
    }

    public static AchievementApi provide() {
        return new AchievementApi();
    }

    public static AchievementApiFactory getInstance() {
        return INSTANCE;
    }

    public static final AchievementApiFactory INSTANCE = new AchievementApiFactory();

    public static AchievementApi newInstance() {
        return new AchievementApi();
    }
}
