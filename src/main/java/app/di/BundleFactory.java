/*
 * Adapts AppModule's provideBuilder method to the Factory interface, so ShareUrlApi can be
 * requested through a Provider. get, provideInstance and proxyProvide simply delegate in that
 * order and call the module anew each time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ShareUrlApi;

public final class BundleFactory implements Factory<ShareUrlApi> {
  public final AppModule bundleSource;

  public BundleFactory(AppModule bundleSource) {
    this.bundleSource = bundleSource;
  }

  @Override
  public ShareUrlApi get() {
    return provideInstance(bundleSource);
  }

  public static ShareUrlApi provideInstance(AppModule bundleSource) {
    return proxyProvide(bundleSource);
  }

  public static BundleFactory create(AppModule bundleSource) {
    return new BundleFactory(bundleSource);
  }

  /**
   * A null result from the module throws NullPointerException with the quoted message.
   */
  public static ShareUrlApi proxyProvide(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
