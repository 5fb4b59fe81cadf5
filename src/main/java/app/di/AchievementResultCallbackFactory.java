package app.di;

import app.api.UserProfileService;
import app.presenter.ResultCallback;
import app.ui.contract.AchievementView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AchievementResultCallbackFactory implements Factory<ResultCallback> {
  public final RepositoryModule3 module;
  public final Provider<AchievementView> p0Provider;
  public final Provider<UserProfileService> p1Provider;

  public AchievementResultCallbackFactory(RepositoryModule3 module, Provider<AchievementView> p0Provider, Provider<UserProfileService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ResultCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static AchievementResultCallbackFactory create(RepositoryModule3 module, Provider<AchievementView> p0Provider, Provider<UserProfileService> p1Provider) {
    return new AchievementResultCallbackFactory(module, p0Provider, p1Provider);
  }

  public static ResultCallback provideChecked(RepositoryModule3 instance, AchievementView p0, UserProfileService p1) {
    return Preconditions.checkNotNull(instance.provideResultCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
