/*
 * Adapts AwardModule.provideGoldScoreService to a Factory of GoldScoreService. get,
 * provideInstance and proxyProvide delegate in turn and consult the module every time, keeping
 * only the module reference.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.GoldScoreService;

public final class SessionStoreFactory implements Factory<GoldScoreService> {
  public final AwardModule apiModule;

  public SessionStoreFactory(AwardModule apiModule) {
    this.apiModule = apiModule;
  }

  @Override
  public GoldScoreService get() {
    return provideInstance(apiModule);
  }

  public static GoldScoreService provideInstance(AwardModule apiModule) {
    return proxyProvide(apiModule);
  }

  public static SessionStoreFactory create(AwardModule apiModule) {
    return new SessionStoreFactory(apiModule);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static GoldScoreService proxyProvide(AwardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoldScoreService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
