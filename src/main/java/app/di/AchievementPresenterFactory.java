package app.di;

import app.api.AchievementApi;
import app.presenter.ShareDataView;
import app.ui.contract.ShareClaimView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AchievementPresenterFactory implements Factory<ShareDataView> {
  public final LearnResultAchievementModule module;
  public final Provider<ShareClaimView> p0Provider;
  public final Provider<AchievementApi> p1Provider;

  public AchievementPresenterFactory(LearnResultAchievementModule module, Provider<ShareClaimView> p0Provider, Provider<AchievementApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ShareDataView get() {
    return proxyProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static AchievementPresenterFactory create(LearnResultAchievementModule module, Provider<ShareClaimView> p0Provider, Provider<AchievementApi> p1Provider) {
    return new AchievementPresenterFactory(module, p0Provider, p1Provider);
  }

  public static ShareDataView proxyProvide(LearnResultAchievementModule instance, ShareClaimView p0, AchievementApi p1) {
    return Preconditions.checkNotNull(instance.provideAchievementPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
