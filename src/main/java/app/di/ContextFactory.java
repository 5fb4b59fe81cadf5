/*
 * Wraps ContextModule2.provideContext as a Factory of RankView, delegating from get through
 * provideInstance to proxyProvide on every call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.RankView;

public final class ContextFactory implements Factory<RankView> {
  public final ContextModule2 contextModule;

  public ContextFactory(ContextModule2 contextModule) {
    this.contextModule = contextModule;
  }

  @Override
  public RankView get() {
    return provideInstance(contextModule);
  }

  public static RankView provideInstance(ContextModule2 contextModule) {
    return proxyProvide(contextModule);
  }

  public static ContextFactory create(ContextModule2 contextModule) {
    return new ContextFactory(contextModule);
  }

  /**
   * The module's view is only set through setContext, so calling this before that throws
   * NullPointerException with the message below.
   */
  public static RankView proxyProvide(ContextModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
