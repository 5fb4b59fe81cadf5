/*
 * Supplies UserProfileService through StorageModule.provideFormatter, which constructs a new
 * instance per call, so two get calls on this factory return two distinct objects.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.UserProfileService;

public final class FormatterFactory implements Factory<UserProfileService> {
  public final StorageModule entityModule;

  public FormatterFactory(StorageModule entityModule) {
    this.entityModule = entityModule;
  }

  @Override
  public UserProfileService get() {
    return provideInstance(entityModule);
  }

  public static UserProfileService provideInstance(StorageModule entityModule) {
    return proxyProvide(entityModule);
  }

  public static FormatterFactory create(StorageModule entityModule) {
    return new FormatterFactory(entityModule);
  }

  /**
   * For the module shown, this check cannot fail, since the module always returns a newly
   * constructed object; the same null check still wraps it as it does every provider.
   */
  public static UserProfileService proxyProvide(StorageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
