/*
 * Supplies a ProgressView by calling provideLearnResultShareContract on a ClassComponent stored at
 * construction. Each get() goes through proxyProvide to provide, where a null result is rejected
 * with a NullPointerException rather than passed on.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.contract.ProgressView;

public final class ProgressViewFactory implements Factory<ProgressView> {
  public final ClassComponent module;

  public ProgressViewFactory(ClassComponent module) {
    this.module = module;
  }

  @Override
  public ProgressView get() {
    return proxyProvide(module);
  }

  public static ProgressViewFactory create(ClassComponent module) {
    return new ProgressViewFactory(module);
  }

  /** Proxies {@link ClassComponent#provideProgressView()}. */
  public static ProgressView proxyProvide(ClassComponent instance) {
    return provide(instance);
  }

  public static ProgressView provide(ClassComponent instance) {
    return Preconditions.checkNotNull(instance.provideLearnResultShareContract(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
