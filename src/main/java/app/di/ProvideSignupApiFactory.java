/*
 * Dagger factory that supplies a SignupApi from ChatModule's provideSignupApi, via provideInstance
 * and a null-checking proxy.
 */
package app.di;

import app.api.SignupApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSignupApiFactory implements Factory<SignupApi> {
  public final ChatModule module;

  public ProvideSignupApiFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public SignupApi get() {
    return provideInstance(module);
  }

  /**
   * Because the module method constructs a new SignupApi and this class caches nothing, each call
   * returns a fresh instance.
   */
  public static SignupApi provideInstance(ChatModule module) {
    return proxyProvideSignupApi(module);
  }

  public static ProvideSignupApiFactory create(ChatModule module) {
    return new ProvideSignupApiFactory(module);
  }

  /**
   * Proxies {@link ChatModule#provideSignupApi()}.
   */
  public static SignupApi proxyProvideSignupApi(ChatModule instance) {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSignupApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
