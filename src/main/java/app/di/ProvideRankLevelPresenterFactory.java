package app.di;

import app.api.AchievementHomeApi;
import app.presenter.UserCallback;
import app.ui.contract.ChartView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRankLevelPresenterFactory implements Factory<UserCallback> {
  public final RankLevelModule module;
  public final Provider<ChartView> p0Provider;
  public final Provider<AchievementHomeApi> p1Provider;

  public ProvideRankLevelPresenterFactory(RankLevelModule module, Provider<ChartView> p0Provider, Provider<AchievementHomeApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public UserCallback get() {
    return provide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideRankLevelPresenterFactory create(RankLevelModule module, Provider<ChartView> p0Provider, Provider<AchievementHomeApi> p1Provider) {
    return new ProvideRankLevelPresenterFactory(module, p0Provider, p1Provider);
  }

  public static UserCallback provide(RankLevelModule instance, ChartView p0, AchievementHomeApi p1) {
    return Preconditions.checkNotNull(instance.provideRankLevelPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
