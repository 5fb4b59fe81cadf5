/*
 * Dagger factory for NameCallback that delegates every get() to ServiceModule3.provideNameCallback
 * and turns a null result into a NullPointerException with the message below.
 */
package app.di;

import app.presenter.NameCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module; no other dependencies are needed because the module method takes no
 * arguments, and nothing is cached between calls.
 */
public final class NameCallbackFactory implements Factory<NameCallback> {
  public final ServiceModule3 module;

  public NameCallbackFactory(ServiceModule3 module) {
    this.module = module;
  }

  public static NameCallbackFactory create(ServiceModule3 module) {
    return new NameCallbackFactory(module);
  }

  public static NameCallback provideInstance(ServiceModule3 module) {
    return provideChecked(module);
  }

  public static NameCallback provideChecked(ServiceModule3 module) {
    NameCallback nameCallback = module.provideNameCallback();
    return Preconditions.checkNotNull(
        nameCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public NameCallback get() {
    return provideInstance(module);
  }
}
