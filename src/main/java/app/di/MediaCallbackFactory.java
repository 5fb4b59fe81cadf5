/*
 * Dagger factory for MediaCallback backed by ServiceModule3: each get() calls provideMediaCallback
 * on the stored module and throws NullPointerException with the message below if the result is
 * null.
 */
package app.di;

import app.presenter.MediaCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaCallbackFactory implements Factory<MediaCallback> {
  public final ServiceModule3 module;

  public MediaCallbackFactory(ServiceModule3 module) {
    this.module = module;
  }

  public static MediaCallbackFactory create(ServiceModule3 module) {
    return new MediaCallbackFactory(module);
  }

  /**
   * Takes no providers because the module method has no parameters; it only delegates to
   * provideChecked.
   */
  public static MediaCallback provideInstance(ServiceModule3 module) {
    return provideChecked(module);
  }

  public static MediaCallback provideChecked(ServiceModule3 module) {
    MediaCallback mediaCallback = module.provideMediaCallback();
    return Preconditions.checkNotNull(
        mediaCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public MediaCallback get() {
    return provideInstance(module);
  }
}
