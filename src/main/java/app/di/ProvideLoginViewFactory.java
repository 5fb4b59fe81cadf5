/*
 * Dagger Factory for the LoginView built by AccountModule.provideLoginView from an AccountView and
 * a SignupApi. get passes the module and the two stored providers to provideInstance, which
 * resolves the AccountView then the SignupApi and hands both to proxyProvide; that method calls
 * the module and throws a NullPointerException with a fixed message if it returns null.
 */
package app.di;

import app.api.SignupApi;
import app.presenter.LoginView;
import app.ui.contract.AccountView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLoginViewFactory implements Factory<LoginView> {
  public final AccountModule module;

  /**
   * AccountModule also exposes both dependency types, through ProvideAccountViewFactory and
   * ProvideAccountSignupApiFactory.
   */
  public final Provider<AccountView> accountViewProvider;

  public final Provider<SignupApi> signupApiProvider;

  public ProvideLoginViewFactory(AccountModule module, Provider<AccountView> accountViewProvider, Provider<SignupApi> signupApiProvider) {
    this.module = module;
    this.accountViewProvider = accountViewProvider;
    this.signupApiProvider = signupApiProvider;
  }

  @Override
  public LoginView get() {
    return provideInstance(module, accountViewProvider, signupApiProvider);
  }

  public static ProvideLoginViewFactory create(AccountModule module, Provider<AccountView> accountViewProvider, Provider<SignupApi> signupApiProvider) {
    return new ProvideLoginViewFactory(module, accountViewProvider, signupApiProvider);
  }

  public static LoginView provideInstance(AccountModule module, Provider<AccountView> accountViewProvider, Provider<SignupApi> signupApiProvider) {
    return proxyProvide(module, accountViewProvider.get(), signupApiProvider.get());
  }

  public static LoginView proxyProvide(AccountModule instance, AccountView accountView,
      SignupApi signupApi) {
    return Preconditions.checkNotNull(instance.provideLoginView(accountView, signupApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
