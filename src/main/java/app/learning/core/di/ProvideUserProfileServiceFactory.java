package app.learning.core.di;

import app.api.UserProfileService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserProfileServiceFactory implements Factory<UserProfileService> {
  public final PersonInfoModule module;

  public ProvideUserProfileServiceFactory(PersonInfoModule module) {
    this.module = module;
  }

  @Override
  public UserProfileService get() {
    return proxyProvide(module);
  }

  public static ProvideUserProfileServiceFactory create(PersonInfoModule module) {
    return new ProvideUserProfileServiceFactory(module);
  }

  public static UserProfileService proxyProvide(PersonInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideUserProfileService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
