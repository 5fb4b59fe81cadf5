/*
 * Supplies a ShareView3 by calling provideHtmlView on a ConfigComponent given at construction. The
 * call is repeated on every get(). provide throws NullPointerException with the @Provides message
 * if the component returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.contract.ShareView3;

public final class ShareViewFactory implements Factory<ShareView3> {
  public final ConfigComponent module;

  public ShareViewFactory(ConfigComponent module) {
    this.module = module;
  }

  @Override
  public ShareView3 get() {
    return proxyProvide(module);
  }

  public static ShareViewFactory create(ConfigComponent module) {
    return new ShareViewFactory(module);
  }

  /** Proxies {@link ConfigComponent#provideShareView()}. */
  public static ShareView3 proxyProvide(ConfigComponent instance) {
    return provide(instance);
  }

  public static ShareView3 provide(ConfigComponent instance) {
    return Preconditions.checkNotNull(instance.provideHtmlView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
