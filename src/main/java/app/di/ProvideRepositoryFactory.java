/*
 * Dagger factory that returns a UserClassView from RepositoryModule's provideRepository, passing
 * through provideInstance and a null-checking proxy.
 */
package app.di;

import app.ui.contract.UserClassView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements Factory<UserClassView> {
  public final RepositoryModule module;

  public ProvideRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public UserClassView get() {
    return provideInstance(module);
  }

  /**
   * No providers are needed, and nothing is cached; each call reaches the module again.
   */
  public static UserClassView provideInstance(RepositoryModule module) {
    return proxyProvideRepository(module);
  }

  public static ProvideRepositoryFactory create(RepositoryModule module) {
    return new ProvideRepositoryFactory(module);
  }

  /**
   * Proxies {@link RepositoryModule#provideRepository()}.
   */
  public static UserClassView proxyProvideRepository(RepositoryModule instance) {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
