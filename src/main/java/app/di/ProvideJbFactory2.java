package app.di;

import app.ui.contract.MainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls JbModule.provideJb again. Nothing is stored here.
 */
public final class ProvideJbFactory2 implements Factory<MainView> {
  public final JbModule module;

  public ProvideJbFactory2(JbModule module) {
    this.module = module;
  }

  public static ProvideJbFactory2 create(JbModule module) {
    return new ProvideJbFactory2(module);
  }

  public static MainView provideInstance(JbModule module) {
    return proxyProvide(module);
  }

  public static MainView proxyProvide(JbModule instance) {
    // A null from provideJb fails this check.
    return Preconditions.checkNotNull(
        instance.provideJb(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainView get() {
    return provideInstance(module);
  }
}
