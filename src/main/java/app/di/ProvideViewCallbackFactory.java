/*
 * Dagger Factory for the ViewCallback made by QrScanModule.provideViewCallback from a QrScanView
 * and a QrShareService. get passes the module and both stored providers to provideInstance, which
 * resolves the view and then the service and calls proxyProvide; there the module is invoked and a
 * null result throws a NullPointerException with a fixed message.
 */
package app.di;

import app.api.QrShareService;
import app.presenter.ViewCallback;
import app.ui.contract.QrScanView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideViewCallbackFactory implements Factory<ViewCallback> {
  public final QrScanModule module;

  /**
   * QrScanView is also exposed from the same module by ProvideQrScanViewFactory.
   */
  public final Provider<QrScanView> qrScanViewProvider;

  public final Provider<QrShareService> qrShareServiceProvider;

  public ProvideViewCallbackFactory(QrScanModule module, Provider<QrScanView> qrScanViewProvider, Provider<QrShareService> qrShareServiceProvider) {
    this.module = module;
    this.qrScanViewProvider = qrScanViewProvider;
    this.qrShareServiceProvider = qrShareServiceProvider;
  }

  @Override
  public ViewCallback get() {
    return provideInstance(module, qrScanViewProvider, qrShareServiceProvider);
  }

  public static ProvideViewCallbackFactory create(QrScanModule module, Provider<QrScanView> qrScanViewProvider, Provider<QrShareService> qrShareServiceProvider) {
    return new ProvideViewCallbackFactory(module, qrScanViewProvider, qrShareServiceProvider);
  }

  public static ViewCallback provideInstance(QrScanModule module, Provider<QrScanView> qrScanViewProvider, Provider<QrShareService> qrShareServiceProvider) {
    // Providers are read on each call rather than cached here.
    return proxyProvide(module, qrScanViewProvider.get(), qrShareServiceProvider.get());
  }

  public static ViewCallback proxyProvide(QrScanModule instance, QrScanView qrScanView, QrShareService qrShareService) {
    return Preconditions.checkNotNull(instance.provideViewCallback(qrScanView, qrShareService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
