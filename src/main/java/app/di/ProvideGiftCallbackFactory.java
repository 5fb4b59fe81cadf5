/*
 * Dagger Factory for GiftCallback from ServiceModule3.provideGiftCallback, which wraps the
 * module's networkSource in a new StudyPresenter, so the presenter gets whatever that field holds
 * when get runs. A null return is turned into a NullPointerException with a fixed message.
 */
package app.di;

import app.presenter.GiftCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGiftCallbackFactory implements Factory<GiftCallback> {
  public final ServiceModule3 module;

  public ProvideGiftCallbackFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public GiftCallback get() {
    return provideInstance(module);
  }

  public static ProvideGiftCallbackFactory create(ServiceModule3 module) {
    return new ProvideGiftCallbackFactory(module);
  }

  public static GiftCallback provideInstance(ServiceModule3 module) {
    return proxyProvide(module);
  }

  public static GiftCallback proxyProvide(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.provideGiftCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
