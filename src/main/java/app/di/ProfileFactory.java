/*
 * Exposes PositionModule.getView as a Factory of PositionView, which is the type ListenerFactory
 * takes through a Provider. Each get delegates through provideInstance and proxyProvide to the
 * module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.PositionView;

public final class ProfileFactory implements Factory<PositionView> {
  public final PositionModule profileSource;

  public ProfileFactory(PositionModule profileSource) {
    this.profileSource = profileSource;
  }

  @Override
  public PositionView get() {
    return provideInstance(profileSource);
  }

  public static PositionView provideInstance(PositionModule profileSource) {
    return proxyProvide(profileSource);
  }

  public static ProfileFactory create(PositionModule profileSource) {
    return new ProfileFactory(profileSource);
  }

  /**
   * A null view from the module triggers NullPointerException with the message below.
   */
  public static PositionView proxyProvide(PositionModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
