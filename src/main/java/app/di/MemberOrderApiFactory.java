/*
 * Hands out a MemberOrderApi from a ConfigComponent's provideMemberOrderApi. The component is
 * captured once in the constructor and asked again on each get() through proxyProvide and provide.
 * provide converts a null reply into a NullPointerException with the @Provides message.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.MemberOrderApi;

public final class MemberOrderApiFactory implements Factory<MemberOrderApi> {
  public final ConfigComponent module;

  public MemberOrderApiFactory(ConfigComponent module) {
    this.module = module;
  }

  @Override
  public MemberOrderApi get() {
    return proxyProvide(module);
  }

  public static MemberOrderApiFactory create(ConfigComponent module) {
    return new MemberOrderApiFactory(module);
  }

  /** Proxies {@link ConfigComponent#provideMemberOrderApi()}. */
  public static MemberOrderApi proxyProvide(ConfigComponent instance) {
    return provide(instance);
  }

  public static MemberOrderApi provide(ConfigComponent instance) {
    return Preconditions.checkNotNull(instance.provideMemberOrderApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
