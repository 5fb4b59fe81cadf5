package app.di;

import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AchievementShareManagerFactory implements Factory<ShareManager> {
  public final RepositoryModule3 module;
  public final Provider<ProgressView> p0Provider;
  public final Provider<ShareUrlApi> p1Provider;

  public AchievementShareManagerFactory(RepositoryModule3 module, Provider<ProgressView> p0Provider, Provider<ShareUrlApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ShareManager get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static AchievementShareManagerFactory create(RepositoryModule3 module, Provider<ProgressView> p0Provider, Provider<ShareUrlApi> p1Provider) {
    return new AchievementShareManagerFactory(module, p0Provider, p1Provider);
  }

  public static ShareManager provideChecked(RepositoryModule3 instance, ProgressView p0, ShareUrlApi p1) {
    return Preconditions.checkNotNull(instance.provideShareManager(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareManager proxyProvide(LearnResultAchievementModule instance, ProgressView p0, ShareUrlApi p1) {
    return Preconditions.checkNotNull(instance.provideAchievementShareManager(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
