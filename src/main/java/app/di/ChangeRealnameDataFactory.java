package app.di;

import app.ui.contract.AlertView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeRealnameDataFactory implements Factory<AlertView> {
  public final DataModule4 module;

  public ChangeRealnameDataFactory(DataModule4 module) {
    this.module = module;
  }

  @Override
  public AlertView get() {
    return proxyProvide(module);
  }

  public static ChangeRealnameDataFactory create(DataModule4 module) {
    return new ChangeRealnameDataFactory(module);
  }

  public static AlertView proxyProvide(DataModule4 instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
