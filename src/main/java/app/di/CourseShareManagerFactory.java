package app.di;

import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseShareManagerFactory implements Factory<ShareManager> {
  public final AppModule module;
  public final Provider<ProgressView> p0Provider;
  public final Provider<ShareUrlApi> p1Provider;

  public CourseShareManagerFactory(AppModule module, Provider<ProgressView> p0Provider, Provider<ShareUrlApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ShareManager get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static CourseShareManagerFactory create(AppModule module, Provider<ProgressView> p0Provider, Provider<ShareUrlApi> p1Provider) {
    return new CourseShareManagerFactory(module, p0Provider, p1Provider);
  }

  public static ShareManager provideChecked(AppModule instance, ProgressView p0, ShareUrlApi p1) {
    return Preconditions.checkNotNull(instance.provideMerger(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
