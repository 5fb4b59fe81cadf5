package app.di;

import app.api.ShareUrlApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnResultBundleFactory implements Factory<ShareUrlApi> {
  public final ClassComponent module;

  public LearnResultBundleFactory(ClassComponent module) {
    this.module = module;
  }

  @Override
  public ShareUrlApi get() {
    return proxyProvide(module);
  }

  public static LearnResultBundleFactory create(ClassComponent module) {
    return new LearnResultBundleFactory(module);
  }

  public static ShareUrlApi proxyProvide(ClassComponent instance) {
    return Preconditions.checkNotNull(instance.provideLearnResultBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
