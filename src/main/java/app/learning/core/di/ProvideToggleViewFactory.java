package app.learning.core.di;

import app.di.ServiceModule;
import app.ui.contract.ToggleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideToggleViewFactory implements Factory<ToggleView> {
  public final ServiceModule module;

  public ProvideToggleViewFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ToggleView get() {
    return provideChecked(module);
  }

  public static ProvideToggleViewFactory create(ServiceModule module) {
    return new ProvideToggleViewFactory(module);
  }

  public static ToggleView provideChecked(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideServiceInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
