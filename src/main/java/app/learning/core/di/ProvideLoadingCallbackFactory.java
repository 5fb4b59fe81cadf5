package app.learning.core.di;

import app.api.UserProfileService;
import app.presenter.LoadingCallback;
import app.ui.contract.ProfileView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLoadingCallbackFactory implements Factory<LoadingCallback> {
  public final PersonInfoModule module;
  public final Provider<ProfileView> p0Provider;
  public final Provider<UserProfileService> p1Provider;

  public ProvideLoadingCallbackFactory(PersonInfoModule module, Provider<ProfileView> p0Provider, Provider<UserProfileService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public LoadingCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideLoadingCallbackFactory create(PersonInfoModule module, Provider<ProfileView> p0Provider, Provider<UserProfileService> p1Provider) {
    return new ProvideLoadingCallbackFactory(module, p0Provider, p1Provider);
  }

  public static LoadingCallback provideChecked(PersonInfoModule instance, ProfileView p0, UserProfileService p1) {
    return Preconditions.checkNotNull(instance.provideLoadingCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
