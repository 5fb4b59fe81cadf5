package app.di;

import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LearnResultShareManagerFactory implements Factory<ShareManager> {
  public final SemesterModule module;
  public final Provider<ProgressView> p0Provider;
  public final Provider<ShareUrlApi> p1Provider;

  public LearnResultShareManagerFactory(SemesterModule module, Provider<ProgressView> p0Provider, Provider<ShareUrlApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ShareManager get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static LearnResultShareManagerFactory create(SemesterModule module, Provider<ProgressView> p0Provider, Provider<ShareUrlApi> p1Provider) {
    return new LearnResultShareManagerFactory(module, p0Provider, p1Provider);
  }

  public static ShareManager checkedProvide(SemesterModule instance, ProgressView p0, ShareUrlApi p1) {
    return Preconditions.checkNotNull(instance.provideCombiner(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareManager provideChecked(ClassComponent instance, ProgressView p0, ShareUrlApi p1) {
    return Preconditions.checkNotNull(instance.provideLearnResultShareManager(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
