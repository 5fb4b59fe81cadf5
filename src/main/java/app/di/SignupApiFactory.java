/*
 * Supplies a SignupApi from provideSignupApi on a TaskComponent stored at construction. get()
 * defers to proxyProvide and then provide, which repeats the call each time and rejects a null
 * result with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.SignupApi;

public final class SignupApiFactory implements Factory<SignupApi> {
  public final TaskComponent module;

  public SignupApiFactory(TaskComponent module) {
    this.module = module;
  }

  @Override
  public SignupApi get() {
    return proxyProvide(module);
  }

  public static SignupApiFactory create(TaskComponent module) {
    return new SignupApiFactory(module);
  }

  /** Proxies {@link TaskComponent#provideSignupApi()}. */
  public static SignupApi proxyProvide(TaskComponent instance) {
    return provide(instance);
  }

  public static SignupApi provide(TaskComponent instance) {
    return Preconditions.checkNotNull(instance.provideSignupApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
