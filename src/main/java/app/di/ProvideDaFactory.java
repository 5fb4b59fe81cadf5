/*
 * Dagger Factory that obtains an OralTestView2 from DaModule.provideDa on each get(), with no
 * caching of its own. If provideDa returns null, Preconditions.checkNotNull throws
 * NullPointerException carrying the message in proxyProvide.
 */
package app.di;

import app.ui.contract.OralTestView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDaFactory implements Factory<OralTestView2> {
  public final DaModule module;

  public ProvideDaFactory(DaModule module) {
    this.module = module;
  }

  public static ProvideDaFactory create(DaModule module) {
    return new ProvideDaFactory(module);
  }

  public static OralTestView2 provideInstance(DaModule module) {
    return proxyProvide(module);
  }

  public static OralTestView2 proxyProvide(DaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDa(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OralTestView2 get() {
    return provideInstance(module);
  }
}
