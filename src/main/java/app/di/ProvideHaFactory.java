/*
 * Dagger Factory that returns the MiscApi given by MainViewModule.provideMiscApi, calling it again
 * on each get() without keeping the result. A null from the module makes
 * Preconditions.checkNotNull throw NullPointerException with the message in proxyProvide.
 */
package app.di;

import app.api.MiscApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHaFactory implements Factory<MiscApi> {
  public final MainViewModule module;

  public ProvideHaFactory(MainViewModule module) {
    this.module = module;
  }

  public static ProvideHaFactory create(MainViewModule module) {
    return new ProvideHaFactory(module);
  }

  public static MiscApi provideInstance(MainViewModule module) {
    return proxyProvide(module);
  }

  public static MiscApi proxyProvide(MainViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMiscApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MiscApi get() {
    return provideInstance(module);
  }
}
