/*
 * Wraps AwardModule.getView as a Factory of AwardView, the type SessionManagerFactory takes
 * through a Provider. Every get delegates through provideInstance and proxyProvide to the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.AwardView;

public final class SessionConfigFactory implements Factory<AwardView> {
  public final AwardModule apiModule;

  public SessionConfigFactory(AwardModule apiModule) {
    this.apiModule = apiModule;
  }

  @Override
  public AwardView get() {
    return provideInstance(apiModule);
  }

  public static AwardView provideInstance(AwardModule apiModule) {
    return proxyProvide(apiModule);
  }

  public static SessionConfigFactory create(AwardModule apiModule) {
    return new SessionConfigFactory(apiModule);
  }

  /**
   * A null view from the module raises NullPointerException instead of being returned.
   */
  public static AwardView proxyProvide(AwardModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
