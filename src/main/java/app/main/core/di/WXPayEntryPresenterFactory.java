package app.main.core.di;

import app.api.PaymentApi;
import app.presenter.TextActionView;
import app.ui.contract.PayVerifyView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WXPayEntryPresenterFactory implements Factory<TextActionView> {
  public final WXPayModule module;
  public final Provider<PayVerifyView> viewProvider;
  public final Provider<PaymentApi> modelProvider;

  public WXPayEntryPresenterFactory(WXPayModule module, Provider<PayVerifyView> viewProvider, Provider<PaymentApi> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TextActionView get() {
    return provideChecked(module, viewProvider.get(), modelProvider.get());
  }

  public static WXPayEntryPresenterFactory create(WXPayModule module, Provider<PayVerifyView> viewProvider, Provider<PaymentApi> modelProvider) {
    return new WXPayEntryPresenterFactory(module, viewProvider, modelProvider);
  }

  public static TextActionView provideChecked(WXPayModule instance, PayVerifyView view, PaymentApi model) {
    return Preconditions.checkNotNull(instance.providePresenter(view, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
