/*
 * Dagger factory that gets a ProgressView from RepositoryModule by calling its
 * provideRepositoryRc, via provideInstance and a null-checking proxy.
 */
package app.di;

import app.ui.contract.ProgressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProgressViewFactory implements Factory<ProgressView> {
  public final RepositoryModule module;

  public ProvideProgressViewFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ProgressView get() {
    return provideInstance(module);
  }

  /**
   * Takes no providers. Each call asks the module again, and nothing is cached here.
   */
  public static ProgressView provideInstance(RepositoryModule module) {
    return proxyProvideProgressView(module);
  }

  public static ProvideProgressViewFactory create(RepositoryModule module) {
    return new ProvideProgressViewFactory(module);
  }

  /**
   * Proxies {@link RepositoryModule#provideProgressView()}.
   */
  public static ProgressView proxyProvideProgressView(RepositoryModule instance) {
    // A null result throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideRepositoryRc(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
