package app.learning.core.di;

import app.api.QrShareService;
import app.presenter.ViewCallback;
import app.ui.contract.QrScanView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePersonPresenterFactory implements Factory<ViewCallback> {
  public final PersonActivityModule module;
  public final Provider<QrScanView> p0Provider;
  public final Provider<QrShareService> p1Provider;

  public ProvidePersonPresenterFactory(PersonActivityModule module, Provider<QrScanView> p0Provider, Provider<QrShareService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ViewCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvidePersonPresenterFactory create(PersonActivityModule module, Provider<QrScanView> p0Provider, Provider<QrShareService> p1Provider) {
    return new ProvidePersonPresenterFactory(module, p0Provider, p1Provider);
  }

  public static ViewCallback provideChecked(PersonActivityModule instance, QrScanView p0, QrShareService p1) {
    return Preconditions.checkNotNull(instance.providePersonPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
