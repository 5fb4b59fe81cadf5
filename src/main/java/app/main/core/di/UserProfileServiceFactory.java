package app.main.core.di;

import app.api.UserProfileService;
import app.di.RankListModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileServiceFactory implements Factory<UserProfileService> {
  public final RankListModule module;

  public UserProfileServiceFactory(RankListModule module) {
    this.module = module;
  }

  @Override
  public UserProfileService get() {
    return provideChecked(module);
  }

  public static UserProfileServiceFactory create(RankListModule module) {
    return new UserProfileServiceFactory(module);
  }

  public static UserProfileService provideChecked(RankListModule instance) {
    return Preconditions.checkNotNull(instance.provideUserProfileService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
