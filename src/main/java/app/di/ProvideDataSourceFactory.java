/*
 * Dagger factory that obtains an ErrorView from ErrorModule's provideDataSource, passing through
 * provideInstance and a null-checking proxy.
 */
package app.di;

import app.core.speech.ErrorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDataSourceFactory implements Factory<ErrorView> {
  public final ErrorModule module;

  public ProvideDataSourceFactory(ErrorModule module) {
    this.module = module;
  }

  @Override
  public ErrorView get() {
    return provideInstance(module);
  }

  /**
   * Takes no providers. Each call asks the module again, with no caching in this class.
   */
  public static ErrorView provideInstance(ErrorModule module) {
    return proxyProvideDataSource(module);
  }

  public static ProvideDataSourceFactory create(ErrorModule module) {
    return new ProvideDataSourceFactory(module);
  }

  /**
   * Proxies {@link ErrorModule#provideDataSource()}.
   */
  public static ErrorView proxyProvideDataSource(ErrorModule instance) {
    // Throws a NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
