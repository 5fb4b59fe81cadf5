/*
 * Dagger Factory for QrScanView, returning QrScanModule.provideQrScanView after a null check. get
 * runs the static chain provideInstance then proxyProvide; a null from the module becomes a
 * NullPointerException with a fixed message rather than a null injection.
 * ProvideViewCallbackFactory consumes the same type.
 */
package app.di;

import app.ui.contract.QrScanView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQrScanViewFactory implements Factory<QrScanView> {
  public final QrScanModule module;

  public ProvideQrScanViewFactory(QrScanModule module) {
    this.module = module;
  }

  @Override
  public QrScanView get() {
    return provideInstance(module);
  }

  public static ProvideQrScanViewFactory create(QrScanModule module) {
    return new ProvideQrScanViewFactory(module);
  }

  public static QrScanView provideInstance(QrScanModule module) {
    return proxyProvide(module);
  }

  public static QrScanView proxyProvide(QrScanModule instance) {
    return Preconditions.checkNotNull(instance.provideQrScanView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
