/*
 * Dagger Factory that builds a LoginPresenter3 from an AccountView and a SignupApi. get()
 * delegates to provideInstance, which calls both providers' get() and constructs a new presenter
 * on every call. create only wraps the two providers.
 */
package app.presenter2;

import app.api.SignupApi;
import app.ui.contract.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenterFactory implements Factory<LoginPresenter3> {
  public final Provider<AccountView> viewProvider;

  public final Provider<SignupApi> signupApiProvider;

  public SharePresenterFactory(Provider<AccountView> viewProvider, Provider<SignupApi> signupApiProvider) {
    this.viewProvider = viewProvider;
    this.signupApiProvider = signupApiProvider;
  }

  public static SharePresenterFactory create(Provider<AccountView> viewProvider, Provider<SignupApi> signupApiProvider) {
    return new SharePresenterFactory(viewProvider, signupApiProvider);
  }

  public static LoginPresenter3 provideInstance(Provider<AccountView> viewProvider, Provider<SignupApi> signupApiProvider) {
    return new LoginPresenter3(viewProvider.get(), signupApiProvider.get());
  }

  /**
   * newInstance bypasses the providers for callers that already hold the view and the api.
   */
  public static LoginPresenter3 newInstance(AccountView view, SignupApi signupApi) {
    return new LoginPresenter3(view, signupApi);
  }

  @Override
  public LoginPresenter3 get() {
    return provideInstance(viewProvider, signupApiProvider);
  }
}
