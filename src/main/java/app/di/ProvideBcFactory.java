/*
 * Dagger Factory that gets a ShareUrlApi from ClassComponent.provideLearnResultBundle on every
 * get(), keeping nothing between calls. The static methods let callers reach the same object
 * without a factory instance. A null result makes Preconditions.checkNotNull throw
 * NullPointerException with the given message.
 */
package app.di;

import app.api.ShareUrlApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBcFactory implements Factory<ShareUrlApi> {
  public final ClassComponent module;

  public ProvideBcFactory(ClassComponent module) {
    this.module = module;
  }

  public static ProvideBcFactory create(ClassComponent module) {
    return new ProvideBcFactory(module);
  }

  public static ShareUrlApi provideInstance(ClassComponent module) {
    return proxyProvide(module);
  }

  public static ShareUrlApi proxyProvide(ClassComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideLearnResultBundle(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShareUrlApi get() {
    return provideInstance(module);
  }
}
