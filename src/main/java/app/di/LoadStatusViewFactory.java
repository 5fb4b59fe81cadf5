/*
 * Supplies a LoadStatusView by calling provideLoadStatusView on a ChangeAliasModule given at
 * construction. get(), proxyProvide and provide form one chain. So the null check in provide runs
 * on every request and turns a null result into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.contract.LoadStatusView;

public final class LoadStatusViewFactory implements Factory<LoadStatusView> {
  public final ChangeAliasModule module;

  public LoadStatusViewFactory(ChangeAliasModule module) {
    this.module = module;
  }

  @Override
  public LoadStatusView get() {
    return proxyProvide(module);
  }

  public static LoadStatusViewFactory create(ChangeAliasModule module) {
    return new LoadStatusViewFactory(module);
  }

  /** Proxies {@link ChangeAliasModule#provideLoadStatusView()}. */
  public static LoadStatusView proxyProvide(ChangeAliasModule instance) {
    return provide(instance);
  }

  public static LoadStatusView provide(ChangeAliasModule instance) {
    return Preconditions.checkNotNull(instance.provideLoadStatusView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
