/*
 * Supplies the LanguageItemView returned by LanguageItemModule.provideSource. get() delegates to
 * provideInstance, which delegates to proxyProvide, where the result is null-checked.
 */
package app.di;

import app.ui.contract.LanguageItemView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls LanguageItemModule.provideCa again. Nothing is cached here.
 */
public final class ProvideCaFactory implements Factory<LanguageItemView> {
  public final LanguageItemModule module;

  public ProvideCaFactory(LanguageItemModule module) {
    this.module = module;
  }

  public static ProvideCaFactory create(LanguageItemModule module) {
    return new ProvideCaFactory(module);
  }

  public static LanguageItemView provideInstance(LanguageItemModule module) {
    return proxyProvide(module);
  }

  public static LanguageItemView proxyProvide(LanguageItemModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // the failure shows at injection time rather than at first use.
    return Preconditions.checkNotNull(
        instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LanguageItemView get() {
    return provideInstance(module);
  }
}
