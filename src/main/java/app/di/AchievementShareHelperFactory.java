package app.di;

import app.api.ShareUrlApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementShareHelperFactory implements Factory<ShareUrlApi> {
  public final RepositoryModule3 module;

  public AchievementShareHelperFactory(RepositoryModule3 module) {
    this.module = module;
  }

  @Override
  public ShareUrlApi get() {
    return provideChecked(module);
  }

  public static AchievementShareHelperFactory create(RepositoryModule3 module) {
    return new AchievementShareHelperFactory(module);
  }

  public static ShareUrlApi provideChecked(RepositoryModule3 instance) {
    return Preconditions.checkNotNull(instance.provideShareUrlApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
