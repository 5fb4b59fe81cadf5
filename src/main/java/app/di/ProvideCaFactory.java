package app.di;

import app.ui.contract.LanguageItemView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls CaModule.provideCa again. Nothing is cached here.
 */
public final class ProvideCaFactory implements Factory<LanguageItemView> {
  public final CaModule module;

  public ProvideCaFactory(CaModule module) {
    this.module = module;
  }

  public static ProvideCaFactory create(CaModule module) {
    return new ProvideCaFactory(module);
  }

  public static LanguageItemView provideInstance(CaModule module) {
    return proxyProvide(module);
  }

  public static LanguageItemView proxyProvide(CaModule instance) {
    // provideCa must not return null. A null fails here with this message.
    return Preconditions.checkNotNull(
        instance.provideCa(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LanguageItemView get() {
    return provideInstance(module);
  }
}
