/*
 * Dagger Factory that produces an EmptyCallback from EmptyStateModule.provideEmptyCallback, which
 * wraps the supplied EmptyStateView in a new EmptyPresenter. get forwards the module and the view
 * provider to provideInstance, which resolves the view and calls proxyProvide; a null result there
 * raises a NullPointerException with a fixed message.
 */
package app.di;

import app.presenter.EmptyCallback;
import app.ui.contract.EmptyStateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEmptyCallbackFactory implements Factory<EmptyCallback> {
  public final EmptyStateModule module;

  public final Provider<EmptyStateView> emptyStateViewProvider;

  public ProvideEmptyCallbackFactory(EmptyStateModule module, Provider<EmptyStateView> emptyStateViewProvider) {
    this.module = module;
    this.emptyStateViewProvider = emptyStateViewProvider;
  }

  @Override
  public EmptyCallback get() {
    return provideInstance(module, emptyStateViewProvider);
  }

  public static ProvideEmptyCallbackFactory create(EmptyStateModule module, Provider<EmptyStateView> emptyStateViewProvider) {
    return new ProvideEmptyCallbackFactory(module, emptyStateViewProvider);
  }

  public static EmptyCallback provideInstance(EmptyStateModule module, Provider<EmptyStateView> emptyStateViewProvider) {
    // A new presenter is made on every call, since the module method constructs one each time it
    // runs.
    return proxyProvide(module, emptyStateViewProvider.get());
  }

  public static EmptyCallback proxyProvide(EmptyStateModule instance, EmptyStateView emptyStateView) {
    return Preconditions.checkNotNull(instance.provideEmptyCallback(emptyStateView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
