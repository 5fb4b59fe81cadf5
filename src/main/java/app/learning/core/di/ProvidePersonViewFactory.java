package app.learning.core.di;

import app.ui.contract.QrScanView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePersonViewFactory implements Factory<QrScanView> {
  public final PersonActivityModule module;

  public ProvidePersonViewFactory(PersonActivityModule module) {
    this.module = module;
  }

  @Override
  public QrScanView get() {
    return provideChecked(module);
  }

  public static ProvidePersonViewFactory create(PersonActivityModule module) {
    return new ProvidePersonViewFactory(module);
  }

  public static QrScanView provideChecked(PersonActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePersonView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
