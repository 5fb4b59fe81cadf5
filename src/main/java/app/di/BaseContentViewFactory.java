/*
 * Hands out the BaseContentView stored in a DataModule2 by calling its provideSource, and throws
 * if that returns null. Each get() repeats the call, so it returns whatever the module's public
 * source field holds at that moment.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.contract.BaseContentView;

public final class BaseContentViewFactory implements Factory<BaseContentView> {
  public final DataModule2 module;

  public BaseContentViewFactory(DataModule2 module) {
    this.module = module;
  }

  @Override
  public BaseContentView get() {
    return proxyProvide(module);
  }

  public static BaseContentViewFactory create(DataModule2 module) {
    return new BaseContentViewFactory(module);
  }

  /** Proxies {@link DataModule2#provideSource()}. */
  public static BaseContentView proxyProvide(DataModule2 instance) {
    return provide(instance);
  }

  public static BaseContentView provide(DataModule2 instance) {
    // checkNotNull throws NullPointerException with this message when the module was built with,
    // or later given, a null view.
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
