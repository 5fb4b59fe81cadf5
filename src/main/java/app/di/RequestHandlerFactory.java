/*
 * Builds a BackCallback by resolving a MemberInfoLoadView and a MemberApi through their Providers
 * and passing them to MemberInfoModule.providePresenter. The factory keeps only the module and the
 * two Providers. get forwards to provideInstance, which pulls both values, and proxyProvide then
 * calls the module and rejects a null. Nothing is cached, so each get asks the Providers and the
 * module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.api.MemberApi;
import app.presenter.BackCallback;
import app.ui.contract.MemberInfoLoadView;

public final class RequestHandlerFactory implements Factory<BackCallback> {
  public final MemberInfoModule modelSource;

  public final Provider<MemberInfoLoadView> requestConfigProvider;

  public final Provider<MemberApi> requestValidatorProvider;

  public RequestHandlerFactory(
      MemberInfoModule modelSource,
      Provider<MemberInfoLoadView> requestConfigProvider,
      Provider<MemberApi> requestValidatorProvider) {
    this.modelSource = modelSource;
    this.requestConfigProvider = requestConfigProvider;
    this.requestValidatorProvider = requestValidatorProvider;
  }

  @Override
  public BackCallback get() {
    return provideInstance(modelSource, requestConfigProvider, requestValidatorProvider);
  }

  public static BackCallback provideInstance(
      MemberInfoModule modelSource,
      Provider<MemberInfoLoadView> requestConfigProvider,
      Provider<MemberApi> requestValidatorProvider) {
    // Both Providers are queried in argument order, view first, on every call; a failure in either
    // stops construction before the module is reached.
    return proxyProvide(modelSource, requestConfigProvider.get(), requestValidatorProvider.get());
  }

  public static RequestHandlerFactory create(
      MemberInfoModule modelSource,
      Provider<MemberInfoLoadView> requestConfigProvider,
      Provider<MemberApi> requestValidatorProvider) {
    return new RequestHandlerFactory(modelSource, requestConfigProvider, requestValidatorProvider);
  }

  public static BackCallback proxyProvide(
      MemberInfoModule instance,
      MemberInfoLoadView requestConfig,
      MemberApi requestValidator) {
    return Preconditions.checkNotNull(
        instance.providePresenter(requestConfig, requestValidator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
