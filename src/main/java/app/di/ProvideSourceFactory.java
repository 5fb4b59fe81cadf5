/*
 * Dagger factory that returns a CodeView from DataModule's provideSource, routed through
 * provideInstance and a null-checking proxy.
 */
package app.di;

import app.ui.contract.CodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSourceFactory implements Factory<CodeView> {
  public final DataModule module;

  public ProvideSourceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CodeView get() {
    return provideInstance(module);
  }

  /**
   * Takes no providers; the module is asked again on every call.
   */
  public static CodeView provideInstance(DataModule module) {
    return proxyProvideSource(module);
  }

  public static ProvideSourceFactory create(DataModule module) {
    return new ProvideSourceFactory(module);
  }

  /**
   * Proxies {@link DataModule#provideSource()}.
   */
  public static CodeView proxyProvideSource(DataModule instance) {
    // Throws a NullPointerException with this message when provideSource returns null.
    return Preconditions.checkNotNull(
        instance.provideSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
