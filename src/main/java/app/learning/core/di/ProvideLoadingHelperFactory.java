package app.learning.core.di;

import app.ui.contract.ProfileView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoadingHelperFactory implements Factory<ProfileView> {
  public final PersonInfoModule module;

  public ProvideLoadingHelperFactory(PersonInfoModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return proxyProvide(module);
  }

  public static ProvideLoadingHelperFactory create(PersonInfoModule module) {
    return new ProvideLoadingHelperFactory(module);
  }

  public static ProfileView proxyProvide(PersonInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideLoadingHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
