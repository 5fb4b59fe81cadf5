/*
 * Dagger Factory for EMChatUserManager, drawn from FriendSearchModule.provideChatUserManager,
 * which returns EMChatUserManager.getInstance. get routes through provideInstance to proxyProvide,
 * and proxyProvide throws a NullPointerException with a fixed message if that call yields null.
 */
package app.di;

import app.config.EMChatUserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChatUserManagerFactory implements Factory<EMChatUserManager> {
  public final FriendSearchModule module;

  public ProvideChatUserManagerFactory(FriendSearchModule module) {
    this.module = module;
  }

  @Override
  public EMChatUserManager get() {
    return provideInstance(module);
  }

  public static ProvideChatUserManagerFactory create(FriendSearchModule module) {
    return new ProvideChatUserManagerFactory(module);
  }

  public static EMChatUserManager provideInstance(FriendSearchModule module) {
    return proxyProvide(module);
  }

  /**
   * Also callable directly with any FriendSearchModule, without a factory instance.
   */
  public static EMChatUserManager proxyProvide(FriendSearchModule instance) {
    return Preconditions.checkNotNull(instance.provideChatUserManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
