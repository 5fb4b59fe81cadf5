package app.student.base.module;

import app.api.AchievementApi;
import app.api.ComboForecastInjectableB;
import app.di.LearnResultAchievementModule;
import app.di.component.VipMemberSecondModule;
import app.presenter.AchievementContract;
import app.presenter.ShareDataView;
import app.ui.contract.ListDataView;
import app.ui.contract.ShareClaimView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AchievementPresenterFactory implements Factory<AchievementContract> {
  public final VipMemberSecondModule module;
  public final Provider<ListDataView> p0Provider;
  public final Provider<ComboForecastInjectableB> p1Provider;

  public AchievementPresenterFactory(VipMemberSecondModule module, Provider<ListDataView> p0Provider, Provider<ComboForecastInjectableB> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public AchievementContract get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static AchievementPresenterFactory create(VipMemberSecondModule module, Provider<ListDataView> p0Provider, Provider<ComboForecastInjectableB> p1Provider) {
    return new AchievementPresenterFactory(module, p0Provider, p1Provider);
  }

  public static AchievementContract provideChecked(VipMemberSecondModule instance, ListDataView p0, ComboForecastInjectableB p1) {
    return Preconditions.checkNotNull(instance.provideAchievementPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareDataView proxyProvide(LearnResultAchievementModule instance, ShareClaimView p0, AchievementApi p1) {
    return Preconditions.checkNotNull(instance.provideAchievementPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
