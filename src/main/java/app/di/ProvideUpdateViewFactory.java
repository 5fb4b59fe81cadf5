/*
 * Dagger factory that returns an UpdateView from ActivityModule's provideUpdateView, passing
 * through provideInstance and a null-checking proxy.
 */
package app.di;

import app.ui.contract.UpdateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUpdateViewFactory implements Factory<UpdateView> {
  public final ActivityModule module;

  public ProvideUpdateViewFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public UpdateView get() {
    return provideInstance(module);
  }

  /**
   * No dependencies are resolved. The module is consulted on every call, with no caching here.
   */
  public static UpdateView provideInstance(ActivityModule module) {
    return proxyProvideUpdateView(module);
  }

  public static ProvideUpdateViewFactory create(ActivityModule module) {
    return new ProvideUpdateViewFactory(module);
  }

  /**
   * Proxies {@link ActivityModule#provideUpdateView()}.
   */
  public static UpdateView proxyProvideUpdateView(ActivityModule instance) {
    // Throws a NullPointerException with the message below if provideUpdateView returns null.
    return Preconditions.checkNotNull(
        instance.provideUpdateView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
