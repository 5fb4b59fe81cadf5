package app.main.core.di;

import app.api.MemberOrderApi;
import app.di.ConfigComponent;
import app.presenter.LoginCallback;
import app.ui.contract.ShareView3;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginCallbackFactory implements Factory<LoginCallback> {
  public final ConfigComponent module;
  public final Provider<ShareView3> p0Provider;
  public final Provider<MemberOrderApi> p1Provider;

  public LoginCallbackFactory(ConfigComponent module, Provider<ShareView3> p0Provider, Provider<MemberOrderApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public LoginCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static LoginCallbackFactory create(ConfigComponent module, Provider<ShareView3> p0Provider, Provider<MemberOrderApi> p1Provider) {
    return new LoginCallbackFactory(module, p0Provider, p1Provider);
  }

  public static LoginCallback provideChecked(ConfigComponent instance, ShareView3 p0, MemberOrderApi p1) {
    return Preconditions.checkNotNull(instance.provideLoginCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
