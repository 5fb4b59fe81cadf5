package app.learning.core.di;

import app.api.ReviewAnswerApi;
import app.di.ServiceModule;
import app.presenter.ReviewReportCallback;
import app.ui.contract.ToggleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReviewReportCallbackFactory implements Factory<ReviewReportCallback> {
  public final ServiceModule module;
  public final Provider<ToggleView> p0Provider;
  public final Provider<ReviewAnswerApi> p1Provider;

  public ProvideReviewReportCallbackFactory(ServiceModule module, Provider<ToggleView> p0Provider, Provider<ReviewAnswerApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ReviewReportCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideReviewReportCallbackFactory create(ServiceModule module, Provider<ToggleView> p0Provider, Provider<ReviewAnswerApi> p1Provider) {
    return new ProvideReviewReportCallbackFactory(module, p0Provider, p1Provider);
  }

  public static ReviewReportCallback provideChecked(ServiceModule instance, ToggleView p0, ReviewAnswerApi p1) {
    return Preconditions.checkNotNull(instance.provideNa(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
