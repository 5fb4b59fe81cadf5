/*
 * Dagger Factory that returns DaModule.provideN's ShareApi2 on every get(), with no caching. A
 * null result makes Preconditions.checkNotNull throw NullPointerException with the message in
 * proxyProvide.
 */
package app.di;

import app.api.ShareApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNFactory implements Factory<ShareApi2> {
  public final DaModule module;

  public ProvideNFactory(DaModule module) {
    this.module = module;
  }

  public static ProvideNFactory create(DaModule module) {
    return new ProvideNFactory(module);
  }

  public static ShareApi2 provideInstance(DaModule module) {
    return proxyProvide(module);
  }

  public static ShareApi2 proxyProvide(DaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideN(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShareApi2 get() {
    return provideInstance(module);
  }
}
