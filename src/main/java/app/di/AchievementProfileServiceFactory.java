package app.di;

import app.api.UserProfileService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementProfileServiceFactory implements Factory<UserProfileService> {
  public final RepositoryModule3 module;

  public AchievementProfileServiceFactory(RepositoryModule3 module) {
    this.module = module;
  }

  @Override
  public UserProfileService get() {
    return provideChecked(module);
  }

  public static AchievementProfileServiceFactory create(RepositoryModule3 module) {
    return new AchievementProfileServiceFactory(module);
  }

  public static UserProfileService provideChecked(RepositoryModule3 instance) {
    return Preconditions.checkNotNull(instance.provideUserProfileService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
