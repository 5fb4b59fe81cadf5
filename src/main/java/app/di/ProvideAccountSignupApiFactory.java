/*
 * Dagger Factory that yields the SignupApi from AccountModule.provideSignupApi. get hands the
 * stored module to provideInstance, which forwards to proxyProvide; proxyProvide calls the module
 * on each request and throws a NullPointerException with a fixed message if it returns null.
 */
package app.di;

import app.api.SignupApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountSignupApiFactory implements Factory<SignupApi> {
  public final AccountModule module;

  public ProvideAccountSignupApiFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public SignupApi get() {
    return provideInstance(module);
  }

  public static ProvideAccountSignupApiFactory create(AccountModule module) {
    return new ProvideAccountSignupApiFactory(module);
  }

  public static SignupApi provideInstance(AccountModule module) {
    return proxyProvide(module);
  }

  public static SignupApi proxyProvide(AccountModule instance) {
    return Preconditions.checkNotNull(instance.provideSignupApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
