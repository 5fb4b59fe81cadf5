/*
 * Dagger Factory whose get() asks CModule.provideC for a ComboOrderView, passing through
 * provideInstance and proxyProvide. Nothing is stored apart from the module. A null from the
 * module is turned into a NullPointerException carrying the message shown.
 */
package app.di;

import app.ui.contract.ComboOrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCFactory implements Factory<ComboOrderView> {
  public final CModule module;

  public ProvideCFactory(CModule module) {
    this.module = module;
  }

  public static ProvideCFactory create(CModule module) {
    return new ProvideCFactory(module);
  }

  public static ComboOrderView provideInstance(CModule module) {
    return proxyProvide(module);
  }

  public static ComboOrderView proxyProvide(CModule instance) {
    return Preconditions.checkNotNull(
        instance.provideC(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComboOrderView get() {
    return provideInstance(module);
  }
}
