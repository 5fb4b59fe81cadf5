/*
 * Supplies a UserProfileService to a Dagger graph by calling DataModule3.provideCounter() on every
 * get(). The factory stores nothing but the module, so no instance is cached here, and a null
 * return raises NullPointerException.
 */
package app.di;

import app.api.UserProfileService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataUserProfileServiceFactory implements Factory<UserProfileService> {
  /**
   * Read on every call, so it must be set before get() is used.
   */
  public final DataModule3 module;
  
  public DataUserProfileServiceFactory(DataModule3 module) {
    this.module = module;
  }
  
  @Override
  public UserProfileService get() {
    return provide(module);
  }
  
  public static DataUserProfileServiceFactory create(DataModule3 module) {
    return new DataUserProfileServiceFactory(module);
  }
  
  public static UserProfileService provide(DataModule3 instance) {
    return checkedProvide(instance);
  }
  
  public static UserProfileService checkedProvide(DataModule3 instance) {
    return Preconditions.checkNotNull(instance.provideCounter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
