/*
 * Dagger Factory that asks MainViewModule.provideSource for a MainView on every get(), passing
 * through provideInstance and proxyProvide. The factory itself holds only the module. A null view
 * triggers a NullPointerException with the message shown.
 */
package app.di;

import app.ui.contract.MainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideJbFactory2 implements Factory<MainView> {
  public final MainViewModule module;

  public ProvideJbFactory2(MainViewModule module) {
    this.module = module;
  }

  public static ProvideJbFactory2 create(MainViewModule module) {
    return new ProvideJbFactory2(module);
  }

  public static MainView provideInstance(MainViewModule module) {
    return proxyProvide(module);
  }

  public static MainView proxyProvide(MainViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainView get() {
    return provideInstance(module);
  }
}
