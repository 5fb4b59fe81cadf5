/*
 * Dagger factory for EmptyTargetModule's ProfileCallback binding. get() resolves an
 * EmptyTargetView and an ApiStub from providers and calls provideProfileCallback, which builds a
 * SessionPresenter; a null result is rejected. The static methods allow creation without a factory
 * instance.
 */
package app.di;

import app.api.ApiStub;
import app.presenter.ProfileCallback;
import app.ui.contract.EmptyTargetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideProfileCallbackFactory implements Factory<ProfileCallback> {
  public final EmptyTargetModule module;

  /**
   * The providers are stored unresolved and read only when get() runs.
   */
  public final Provider<EmptyTargetView> emptyTargetViewProvider;

  public final Provider<ApiStub> apiStubProvider;

  public ProvideProfileCallbackFactory(EmptyTargetModule module, Provider<EmptyTargetView> emptyTargetViewProvider,
      Provider<ApiStub> apiStubProvider) {
    this.module = module;
    this.emptyTargetViewProvider = emptyTargetViewProvider;
    this.apiStubProvider = apiStubProvider;
  }

  @Override
  public ProfileCallback get() {
    return provideInstance(module, emptyTargetViewProvider, apiStubProvider);
  }

  /**
   * The view provider runs before the ApiStub provider because of left-to-right argument
   * evaluation. Each call produces a new presenter.
   */
  public static ProfileCallback provideInstance(EmptyTargetModule module,
      Provider<EmptyTargetView> emptyTargetViewProvider, Provider<ApiStub> apiStubProvider) {
    return proxyProvideProfileCallback(module, emptyTargetViewProvider.get(), apiStubProvider.get());
  }

  public static ProvideProfileCallbackFactory create(EmptyTargetModule module,
      Provider<EmptyTargetView> emptyTargetViewProvider, Provider<ApiStub> apiStubProvider) {
    return new ProvideProfileCallbackFactory(module, emptyTargetViewProvider, apiStubProvider);
  }

  /**
   * Proxies {@link EmptyTargetModule#provideProfileCallback(EmptyTargetView, ApiStub)}.
   */
  public static ProfileCallback proxyProvideProfileCallback(EmptyTargetModule instance,
      EmptyTargetView view,
      ApiStub apiStub) {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideProfileCallback(view, apiStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
