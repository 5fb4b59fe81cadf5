/*
 * Dagger Factory for the ChooseAccountPresenter made by
 * ChooseAccountModule.provideChooseAccountPresenter from a PageStateView and a SignupApi. The two
 * providers are stored at construction; each get resolves them through provideInstance, page
 * first, then passes the values to proxyProvide, which calls the module and throws a
 * NullPointerException with a fixed message on a null presenter.
 */
package app.di;

import app.api.SignupApi;
import app.presenter.ChooseAccountPresenter;
import app.ui.contract.PageStateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideChooseAccountPresenterFactory implements Factory<ChooseAccountPresenter> {
  public final ChooseAccountModule module;

  /**
   * The same module's provideChooseAccountView is exposed as a PageStateView by
   * ProvidePageStateViewFactory.
   */
  public final Provider<PageStateView> pageProvider;

  public final Provider<SignupApi> signupApiProvider;

  public ProvideChooseAccountPresenterFactory(ChooseAccountModule module, Provider<PageStateView> pageProvider, Provider<SignupApi> signupApiProvider) {
    this.module = module;
    this.pageProvider = pageProvider;
    this.signupApiProvider = signupApiProvider;
  }

  @Override
  public ChooseAccountPresenter get() {
    return provideInstance(module, pageProvider, signupApiProvider);
  }

  public static ProvideChooseAccountPresenterFactory create(ChooseAccountModule module, Provider<PageStateView> pageProvider, Provider<SignupApi> signupApiProvider) {
    return new ProvideChooseAccountPresenterFactory(module, pageProvider, signupApiProvider);
  }

  public static ChooseAccountPresenter provideInstance(ChooseAccountModule module, Provider<PageStateView> pageProvider, Provider<SignupApi> signupApiProvider) {
    // Providers are read anew on each call, so repeated get calls may pass different instances
    // unless the bindings are scoped.
    return proxyProvide(module, pageProvider.get(), signupApiProvider.get());
  }

  public static ChooseAccountPresenter proxyProvide(ChooseAccountModule instance, PageStateView page, SignupApi signupApi) {
    return Preconditions.checkNotNull(instance.provideChooseAccountPresenter(page, signupApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
