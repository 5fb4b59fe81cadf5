package app.main.core.di;

import app.api.UserProfileService;
import app.di.DataModule3;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NicknameProfileServiceFactory implements Factory<UserProfileService> {
  public final DataModule3 module;

  public NicknameProfileServiceFactory(DataModule3 module) {
    this.module = module;
  }

  @Override
  public UserProfileService get() {
    return checkedProvide(module);
  }

  public static NicknameProfileServiceFactory create(DataModule3 module) {
    return new NicknameProfileServiceFactory(module);
  }

  public static UserProfileService checkedProvide(DataModule3 instance) {
    return Preconditions.checkNotNull(instance.provideCounter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
