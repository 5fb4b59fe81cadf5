/*
 * Dagger factory for AchievementHomeApi. get delegates to provide, and provide and newInstance
 * each construct a new instance. getInstance hands out the single static INSTANCE.
 */
package app.api;

public final class AchievementHomeApiFactory implements dagger.internal.Factory<AchievementHomeApi> {
    @Override
    public AchievementHomeApi get() {
        return provide();
    }

    public static AchievementHomeApi provide() {
        return new AchievementHomeApi();
    }

    public static AchievementHomeApiFactory getInstance() {
        return INSTANCE;
    }

    public static final AchievementHomeApiFactory INSTANCE = new AchievementHomeApiFactory();

    public static AchievementHomeApi newInstance() {
        return new AchievementHomeApi();
    }
}
