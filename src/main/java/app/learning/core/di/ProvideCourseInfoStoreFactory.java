package app.learning.core.di;

import app.ui.contract.HintView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCourseInfoStoreFactory implements Factory<HintView2> {
  public final DownloadModule module;

  public ProvideCourseInfoStoreFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public HintView2 get() {
    return proxyProvide(module);
  }

  public static ProvideCourseInfoStoreFactory create(DownloadModule module) {
    return new ProvideCourseInfoStoreFactory(module);
  }

  public static HintView2 proxyProvide(DownloadModule instance) {
    return Preconditions.checkNotNull(instance.provideCourseInfoStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
